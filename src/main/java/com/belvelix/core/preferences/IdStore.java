package com.belvelix.core.preferences;

import com.belvelix.realtor.prefs.Preferences;

import java.util.UUID;

/**
 * The device's id: a random UUID made on first use and kept in the app's preferences, which
 * {@link com.belvelix.core.app.AppController} sets up at app start.
 */
public final class IdStore {

    private static final String DEVICE_ID_KEY = "core_device_id";

    private static IdStore gInstance;

    private IdStore() {
    }

    public static synchronized IdStore getInstance() {
        if (gInstance == null) {
            gInstance = new IdStore();
        }
        return gInstance;
    }

    public synchronized String getDeviceId() {
        Preferences preferences = Preferences.getInstance();
        String deviceId = preferences.readStringSharedPrefs(DEVICE_ID_KEY, null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.writeStringSharedPrefs(DEVICE_ID_KEY, deviceId);
        }
        return deviceId;
    }
}
