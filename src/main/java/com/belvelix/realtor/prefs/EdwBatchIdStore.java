/*
 * Keeps one string batch id inside the JSON held by the base preference store, through a lazily
 * created singleton. getBatchId reads the "batchId" entry and, when it is absent, writes "0" and
 * returns it, so callers never get null and the first read also saves the default. setBatchId
 * reads the JSON, updates that one entry and writes it back, and does nothing for null.
 */
package com.belvelix.realtor.prefs;

import android.content.SharedPreferences;

import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

/**
 * Stores the EDW batch id separately from the other settings.
 */
public class EdwBatchIdStore extends PreferenceStore<Void> {

    /**
     * Returned from getSharedPreferences, so the base store's readJson and writeJson work against
     * this preferences file.
     */
    SharedPreferences preferences;

    private EdwBatchIdStore() {
        super("edwBatchId");

        //Prefs are same as DeviceId
        preferences = SharedPreferencesFactory.getPreferences(SharedPreferencesFactory.Type.DEVICE_ID);
    }

    private static EdwBatchIdStore instance;

    /**
     * Synchronized so that two threads making the first call at the same time still end up with
     * one instance.
     */
    public static synchronized EdwBatchIdStore getInstance() {
        if (instance == null) {
            instance = new EdwBatchIdStore();
        }
        return instance;
    }

    @Override
    protected SharedPreferences getSharedPreferences() {
        return preferences;
    }

    public  String  getBatchId() {
        String batchId = readStoredBatchId();
        if (batchId == null) {
            batchId = createDefaultBatchId();
        }

        return batchId;
    }

    public void setBatchId(String batchId) {
        final String KEY = "batchId";

        // A null id leaves the stored value as it was; a later getBatchId then still returns the
        // old value or the default.
        if (batchId != null) {
            StrictJsonObject obj = readJson();
            try {
                obj.put(KEY, batchId);
            } catch (JsonException e) {
                throw new RuntimeException(e);
            }
            writeJson(obj);
        }
    }

    private String readStoredBatchId() {
        final String KEY = "batchId";
        String value = null;

        StrictJsonObject obj = readJson();

        value = obj.optString(KEY, null);

        return value;
    }

    /**
     * Saving before returning means every later read finds "0" in storage instead of creating it
     * again.
     */
    private String createDefaultBatchId() {
        String value = "0"; //Starting default

        setBatchId(value);

        return value;
    }
}
