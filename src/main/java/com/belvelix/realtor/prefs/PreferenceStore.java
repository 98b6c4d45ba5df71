package com.belvelix.realtor.prefs;

import android.content.SharedPreferences;

import com.belvelix.realtor.util.OnChangeManager;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

/**
 * A store kept as one JSON object under its preference key. A user-scoped store keeps one object
 * per signed-in member, under the key followed by the member id. Listeners are told of changes the
 * store reports with notifyChanged.
 */
public abstract class PreferenceStore<T> extends OnChangeManager<T> {

    private final String prefKey;
    private boolean userScoped;

    public PreferenceStore(String prefKey) {
        this.prefKey = prefKey;
    }

    protected abstract SharedPreferences getSharedPreferences();

    /**
     * A missing key gives an empty object; text that does not parse throws RuntimeException.
     */
    protected final StrictJsonObject getJsonObject() {
        try {
            return new StrictJsonObject(getSharedPreferences().getString(getPrefKey(), "{}"));
        } catch (JsonException e) {
            throw new RuntimeException(e);
        }
    }

    protected void storeJsonObject(StrictJsonObject entries) {
        getSharedPreferences().edit().putString(getPrefKey(), entries.toString()).commit();
    }

    protected StrictJsonObject readJson() {
        return getJsonObject();
    }

    protected void writeJson(StrictJsonObject entries) {
        storeJsonObject(entries);
    }

    protected void setUserScoped(boolean userScoped) {
        this.userScoped = userScoped;
    }

    protected void notifyChanged(T change) {
        informChange(change);
    }

    private String getPrefKey() {
        return userScoped ? prefKey + "." + CurrentUserStore.getInstance().getMemberId() : prefKey;
    }
}
