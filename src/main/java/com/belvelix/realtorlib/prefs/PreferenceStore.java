/*
 * Base class for stores that keep all their data as one JSON string under a single preference key,
 * and that can also notify change listeners. Subclasses provide the SharedPreferences file, read
 * with getJsonObject, and save the whole object back with storeJsonObject.
 */
package com.belvelix.realtorlib.prefs;

import android.content.SharedPreferences;

import com.belvelix.realtorlib.util.OnChangeManager;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

public abstract class PreferenceStore<T> extends OnChangeManager<T> {

	private String prefKey;
	private boolean userScoped;

	public PreferenceStore(String prefKey) {
		this.prefKey = prefKey;
	}

	protected abstract SharedPreferences getSharedPreferences();

	protected final StrictJsonObject getJsonObject() {
		StrictJsonObject entries;
		try {
			// A missing key reads as "{}", so a fresh store starts as an empty object; unparsable
			// saved text becomes a RuntimeException.
			entries = new StrictJsonObject(getSharedPreferences().getString(getPrefKey(), "{}"));
		} catch (JsonException e) {
			throw new RuntimeException(e);
		}
		return entries;
	}

	protected void storeJsonObject(StrictJsonObject entries) {
		SharedPreferences.Editor editor = getSharedPreferences().edit();
		editor.putString(getPrefKey(), entries.toString());
		// commit writes synchronously, so the data is saved when this method returns.
		editor.commit();
	}

	/**
	 * When userScoped is on, the key gets "." plus the current member id. It is worked out on
	 * every call, so switching members switches which data is read and written.
	 */
	private String getPrefKey() {
		String key = prefKey;
		if(userScoped) {
			key += "." + CurrentUserStore.getInstance().getMemberId();
		}

		return key;
	}

	protected void setUserScoped(boolean userScoped) {
		this.userScoped = userScoped;
	}
}
