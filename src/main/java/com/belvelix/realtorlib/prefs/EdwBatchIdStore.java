/*
 * Keeps a single batch id string as the batchId key of a JSON object, using prefs from the same
 * DEVICE_ID factory type as DeviceIdStore under its own store key "edwBatchId". getId() returns
 * the stored value, or stores and returns "0" when none exists yet, so callers always get a
 * non-null id; storeId() replaces it.
 */
package com.belvelix.realtorlib.prefs;

import android.content.SharedPreferences;

import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

public class EdwBatchIdStore extends PreferenceStore<Void> {
    private static final String PREF_KEY = "edwBatchId";    
   
    private static final String DEFAULT_VALUE = "0";
    
    private static final String BATCH_ID_KEY = "batchId";
    private static EdwBatchIdStore gInstance;
    
    SharedPreferences sharedPreferences;

    /**
     * This is a Singleton class
     */
    private EdwBatchIdStore() {
        super(PREF_KEY);
        sharedPreferences = SharedPreferencesFactory
            .make(SharedPreferencesFactory.Type.DEVICE_ID);
    }

    /**
     * Lazily creates the one shared instance; synchronized so concurrent first calls cannot build
     * two.
     */
    public synchronized static EdwBatchIdStore getInstance() {
        if (gInstance == null) {
            gInstance = new EdwBatchIdStore();
        }

        return gInstance;
    }

    @Override
    protected SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public String getId() {
        String batchId = getIdFromPrefs();
        // A missing id is seeded with "0" and stored, so the next call reads "0" back instead of
        // seeding again.
        if (batchId == null) {
            batchId = storeNewIdInPrefs();
        }
        return batchId;
    }

    public void storeId(String batchId) {
        // A null id is ignored, so the stored batch id cannot be cleared this way.
        if (batchId != null) {
            StrictJsonObject jsonObj = getJsonObject();
            try {
                jsonObj.put(BATCH_ID_KEY, batchId);
            } catch (JsonException jse) {
                throw new RuntimeException(jse);
            }
            storeJsonObject(jsonObj);
        }
    }

    private String getIdFromPrefs() {
        String storedBatchId = getJsonObject().optString(BATCH_ID_KEY, null);
        return storedBatchId;
    }

    private String storeNewIdInPrefs() {
        String batchId = DEFAULT_VALUE;
        storeId(batchId);
        return batchId;
    }
}
