/*
 * Hands out one persistent random device id, plus optional visitor and campaign ids, all stored as
 * keys of one JSON object in prefs from the DEVICE_ID factory type. The device id is created on
 * first request, stored, then cached in memory; the other two are read from the JSON on each call.
 */
package com.belvelix.realtorlib.prefs;

import android.content.SharedPreferences;

import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.UUID;

public class DeviceIdStore extends PreferenceStore<DeviceIdStore> {
    private static final String PREF_KEY = "deviceId";
    private static DeviceIdStore gInstance;
    private String deviceId;
    SharedPreferences sharedPreferences;

    /**
     * This subclass is a Singleton class
     */
    private DeviceIdStore() {
        super(PREF_KEY);
        sharedPreferences = SharedPreferencesFactory
            .make(SharedPreferencesFactory.Type.DEVICE_ID);
    }

    /**
     * Lazily creates the one shared instance; synchronized so concurrent first calls cannot build
     * two.
     */
    public synchronized static DeviceIdStore getInstance() {
        if (gInstance == null) {
            gInstance = new DeviceIdStore();
        }

        return gInstance;
    }

    @Override
    protected SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * Looks first at the in-memory copy, then at the stored JSON, and only when both are missing
     * generates a UUID and stores it, so later calls and later launches get the same id.
     */
    public String getId() {
        if (deviceId != null) {
            return deviceId;
        } else {
            deviceId = getJsonObject().optString(DeviceIdKey.UDID.toString(), null);
            if (deviceId != null) {
                return deviceId;
            } else {
                deviceId = makeNewUuiid();
                storeIntoPrefs(DeviceIdKey.UDID, deviceId);
                return deviceId;
            }
        }
    }

    public String getVisitorId() {
        String visitorId = getJsonObject().optString(DeviceIdKey.VISITOR_ID.toString(), null);
        return visitorId;
    }

    public void setVisitorId(String visitorId) {
        // A null id is ignored, so an id once stored cannot be cleared through this setter.
        if (visitorId != null) {
            storeIntoPrefs(DeviceIdKey.VISITOR_ID, visitorId);
        }
    }

    public String getCampaignId() {
        return getJsonObject().optString(DeviceIdKey.CAMPAIGN_ID.toString(), null);
    }

    public void setCampaignId(String campaignId) {
        if (campaignId != null) {
            storeIntoPrefs(DeviceIdKey.CAMPAIGN_ID, campaignId);
        }
    }

    /**
     * Reads the current JSON before putting the key so the other ids already stored are kept.
     */
    private void storeIntoPrefs(DeviceIdKey idKey, String idValue) {
        StrictJsonObject json = getJsonObject();
        try {
            json.put(idKey.toString(), idValue);
        } catch (JsonException jse) {
            throw new RuntimeException(jse);
        }
        storeJsonObject(json);
    }

    public static String makeNewUuiid() {
        // Produces a random type-4 UUID in its 36-character hyphenated text form.
        return UUID.randomUUID().toString();
    }

    /**
     * toString() returns the JSON key name, which is how each constant is used as a key.
     */
    private static enum DeviceIdKey {
        UDID("udid"), VISITOR_ID("visitorId"), CAMPAIGN_ID("campaignId");

        DeviceIdKey(String keyName) {
            this.keyName = keyName;
        }

        private final String keyName;

        @Override
        public String toString() {
            return keyName;
        }
    }
}
