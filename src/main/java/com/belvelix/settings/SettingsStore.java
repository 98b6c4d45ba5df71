/*
 * Wraps one private SharedPreferences file with typed read, write and delete helpers. Each call
 * looks the file up by name through the given context, so callers keep no preference object
 * between calls. Reads fall back to false, zero or an empty string when a key is absent.
 * Single-key writes and deletes save synchronously with commit, while writeStrings batches many
 * keys and saves with apply.
 */
package com.belvelix.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvelix.realtor_core.utils.Strings;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SettingsStore {
    /**
     * Every method uses this one file name; values written under another name would live in a
     * different file.
     */
    private static final String SETTINGS_PREF_STORE_NAME = "com.belvelix.realtor.preferences";

    public static void clear(Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // Removes every key in the file and saves synchronously; the commit result is ignored.
        editor.clear().commit();
    }

    public static void deleteString(Context context, String key) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.remove(key);
        editor.commit();
    }

    public static boolean doesKeyExist(Context context, String key) {
        // An empty key returns false without querying the preferences.
        if (Strings.isEmpty(key)) return false;
        return getSharedPreferences(context).contains(key);
    }

    public static Map<String, Object> getAll(Context context) {
        // Copied so that callers can change the returned map without touching the store's own map.
        return new HashMap<>(getSharedPreferences(context).getAll());
    }

    public static Set<String> getKeysAsSet(Context context) {
        // Unlike getAll, the key set is returned without making a copy first.
        return getSharedPreferences(context).getAll().keySet();
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(SETTINGS_PREF_STORE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean readBoolean(Context context, String key) {
        // Absent keys read as false; getBoolean throws ClassCastException if the key holds another
        // type.
        return getSharedPreferences(context).getBoolean(key, false);
    }

    protected static float readFloat(Context context, String key, float defaultValue) {
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getFloat(key, defaultValue);
    }

    protected static int readInt(Context context, String key, int defaultValue) {
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getInt(key, defaultValue);
    }

    protected static long readLong(Context context, String key, long defaultValue) {
        try {
            return getSharedPreferences(context).getLong(key, defaultValue);
        } catch (ClassCastException e) {
            // Covers a value saved as an int: example, writeInt stored 5, getLong throws, and this
            // returns 5 widened to long.
            return getSharedPreferences(context).getInt(key, 0);
        }
    }

    public static String readString(Context context, String key) {
        SharedPreferences prefs = getSharedPreferences(context);
        // Absent keys give "" rather than null, so callers can compare strings without a null
        // check.
        return prefs.getString(key, "");
    }

    public static String readStringWithDefault(Context context, String key, String defaultValue) {
        SharedPreferences prefs = getSharedPreferences(context);
        // If defaultValue is null, an absent key returns null.
        return prefs.getString(key, defaultValue);
    }

    protected static void removeSinglePreference(final Context context,
                                                 String key) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.remove(key);
        editor.commit();
    }

    public static void writeBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(key, value);
        // commit blocks until the value is written; its success result is dropped.
        editor.commit();
    }

    public static void writeFloat(Context context, String key, float value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public static void writeInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void writeLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void writeString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void writeStrings(Context context, Map<String, String> values) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        // Uses apply rather than commit, so all entries are saved in one background write; an
        // empty map applies no changes.
        editor.apply();
    }

    /**
     * Protected overload that lets the caller choose the default, such as the true default
     * RemoteConfig uses for the chat nudge.
     */
    protected static boolean readBoolean(Context context, final String key, final boolean defaultVal) {
        return getSharedPreferences(context).getBoolean(key, defaultVal);
    }

    /**
     * Public overloads fix the default at zero and delegate to the protected versions.
     */
    public static float readFloat(Context context, String key) {
        return readFloat(context, key, 0f);
    }

    public static int readInt(Context context, String key) {
        return readInt(context, key, 0);
    }

    public static long readLong(Context context, String key) {
        return readLong(context, key, 0L);
    }


}
