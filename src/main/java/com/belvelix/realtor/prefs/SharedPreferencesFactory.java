/*
 * Hands out the app's private SharedPreferences files, one for each Type; for example,
 * NOTIFICATIONS gives the file named by the package name followed by ".notifications".
 */
package com.belvelix.realtor.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvelix.realtor.main.MainApplication;

/**
 * The app's private preference files, one a type, named after the package with the type's suffix.
 */
public final class SharedPreferencesFactory {

    /**
     * All access is static, and the private constructor prevents instances.
     */
    private SharedPreferencesFactory() {
    }

    public enum Type {
        DEVICE_ID("device_id"), CURRENT_SETTING("current_setting"), ENV_SETING("env_setting"),
        NOTIFICATIONS("notifications");

        /**
         * The file name comes from this constructor argument, not from the constant's name.
         */
        final String fileName;

        Type(String fileName) {
            this.fileName = fileName;
        }
    }

    public static SharedPreferences getPreferences(Type type) {
        MainApplication application = MainApplication.getInstance();
        // The same type always maps to the same file, so every caller of a type shares one store.
        return application.getSharedPreferences(application.getPackageName() + "." + type.fileName,
                Context.MODE_PRIVATE);
    }

    public static SharedPreferences make(Type type) {
        // Gives the same result as getPreferences.
        return getPreferences(type);
    }
}
