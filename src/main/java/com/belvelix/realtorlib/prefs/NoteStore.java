/*
 * Stores free-text notes per member and per listing in one JSON object kept in SharedPreferences,
 * using the member id as the outer key and the listing id string as the inner key. store reads the
 * whole object, edits one member's map and writes everything back. The readers turn a member's map
 * into a plain Java map and fall back to empty results instead of throwing.
 */
package com.belvelix.realtorlib.prefs;

import android.content.SharedPreferences;
import android.util.Log;

import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NoteStore extends PreferenceStore<Void> {

	private final static String LOG_TAG = NoteStore.class.getSimpleName();
    static final String PREF_KEY = "note";
	private static NoteStore gInstance;
    SharedPreferences sharedPreferences = SharedPreferencesFactory.make(SharedPreferencesFactory.Type.LISTING_NOTES);

	private NoteStore() {
		super(PREF_KEY);
	}

	public static synchronized NoteStore getInstance() {
		if (gInstance == null) {
			gInstance = new NoteStore();
		}
		return gInstance;
	}

    @Override
    protected SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

	/**
	 * Creates the member's sub-object on first use; passing a null note deletes that listing's
	 * entry instead of saving it.
	 */
	public void store(long listingId, String note, String memberId) {
		StrictJsonObject entries = getJsonObject();
		try {
			StrictJsonObject usersEntries = entries.optJsonObject(memberId);
			if(usersEntries == null) {
				usersEntries = new StrictJsonObject();
                // The new sub-object is put into entries before being filled; the code relies on
                // put keeping that same instance, so the later note write reaches the saved data.
                entries.put(""+memberId, usersEntries);
			}
			String key = "" + listingId;
			if (note == null) {
				usersEntries.remove(key);
			} else {
				usersEntries.put(key, note);
			}
			storeJsonObject(entries);
		} catch (JsonException e) {
			throw new RuntimeException(e);
		}
	}

    /**
     * Returns an empty string rather than null when no note exists, so callers cannot tell "no
     * note" from an empty saved note.
     */
    public String getNote(long listingId, String memberId) {
        String note = (getListingIdsToNotes(""+memberId).get(""+listingId));
        if (note == null) {
            note = "";
        }
        return note;
    }

	/**
	 * Returns a new, mutable map that is disconnected from storage. Any exception, including a
	 * non-string value in the member's entries, is logged and gives an empty map.
	 */
	public Map<String, String> getListingIdsToNotes(String userKey) {
		Map<String, String> map;
		try {
			map = new HashMap<>();
			StrictJsonObject entries = getJsonObject();
			StrictJsonObject usersEntries = entries.optJsonObject(userKey);
            if(usersEntries == null) {
                map = new HashMap<>();
            }else{
                Iterator<?> keysIterator = usersEntries.keys();
                while (keysIterator.hasNext()) {
                    String listingId = (String) keysIterator.next();
                    String note = usersEntries.getString(listingId);
                    map.put(listingId, note);
                }
            }

		} catch (Exception e) {
			final String msg = "17:" + "Exception getting note for listing";
			Log.e(LOG_TAG, msg, e);
			map = new HashMap<>();
		}
		return map;
	}
}
