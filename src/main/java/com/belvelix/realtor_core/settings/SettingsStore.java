/*
 * Static helpers that read, write and remove values in one private SharedPreferences file. Each
 * helper fetches the file through getSharedPreferences(context) per call, so the class keeps no
 * state and a Context is the only precondition. Reads return a fixed fallback (false, 0 or the
 * empty string) for an absent key, unless a caller passes its own default to a protected overload.
 * Single-value writes and removals use commit, while writeStrings batches its entries into one
 * edit saved with apply.
 */
package com.belvelix.realtor_core.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.belvelix.realtor_core.utils.Strings;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A simple key value store (using Android shared preferences) for settings and preferences.
 */
public class SettingsStore {
    /**
     * Every helper opens this single file, so keys from all callers share one namespace and
     * clear() wipes all of them together.
     */
    private static final String SETTINGS_PREF_STORE_NAME = "com.belvelix.realtor.preferences";

    /**
     * Returns Android shared preference object corresponding to settings preference store.
     *
     * @param context for shared preference
     * @return shared preference object
     */
    public static SharedPreferences getSharedPreferences(@NonNull Context context) {
        // Android returns the same SharedPreferences instance for a given name within a process,
        // so calling this on every read or write is a lookup, not a reload from disk.
        return context.getSharedPreferences(SETTINGS_PREF_STORE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns boolean preference from the settings preference store.
     *
     * @param context      for shared preference
     * @param name         of the preference to be returned
     * @param defaultValue returned when the preference is not set
     * @return boolean
     */
    protected static boolean readBoolean(@NonNull Context context, String name, boolean defaultValue) {
        return getSharedPreferences(context).getBoolean(name, defaultValue);
    }

    public static boolean readBoolean(@NonNull Context context, String name) {
        return getSharedPreferences(context).getBoolean(name, false);
    }

    public static float readFloat(@NonNull Context context, String name) {
        // The int literal 0 widens to 0.0f, so an absent key reads as zero.
        return readFloat(context, name, 0);
    }

    protected static float readFloat(@NonNull Context context, String name, float defaultValue) {
        return getSharedPreferences(context).getFloat(name, defaultValue);
    }

    public static int readInt(@NonNull Context context, String name) {
        return readInt(context, name, 0);
    }

    protected static int readInt(@NonNull Context context,
                                 String name,
                                 int defaultValue) {
        return getSharedPreferences(context).getInt(name, defaultValue);
    }

    public static long readLong(@NonNull Context context, String name) {
        return readLong(context, name, 0);
    }

    protected static long readLong(@NonNull Context context,
                                   String name,
                                   long defaultValue) {
        // getLong throws ClassCastException when the key holds an int, so the catch rereads it
        // with getInt, and a stored int 42 comes back as 42L. If the key holds some other type,
        // getInt throws again and the exception reaches the caller.
        try {
            return getSharedPreferences(context).getLong(name, defaultValue);
        } catch (ClassCastException expected) {
            // value may have been stored as an int
            return getSharedPreferences(context).getInt(name, 0);
        }
    }

    public static String readString(@NonNull Context context, String name) {
        // Absent keys yield the literal default here rather than null, so callers cannot tell
        // absence from a stored value with the same text; doesKeyExist makes that distinction.
        return getSharedPreferences(context).getString(name, "");
    }

    /**
     * Write boolean to settings preference store.
     *
     * @param context for shared preference
     * @param name    of the preference to be written
     * @param value   of the preference to be written
     */
    @SuppressLint("ApplySharedPref")
    public static void writeBoolean(@NonNull Context context, String name, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(name, value);
        // commit writes to disk before returning and blocks the calling thread meanwhile; the
        // ApplySharedPref suppression above silences the lint warning about that call.
        editor.commit();
    }

    public static void writeFloat(@NonNull Context context, String name, float value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putFloat(name, value);
        editor.commit();
    }

    public static void writeInt(@NonNull Context context, String name, int value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(name, value);
        editor.commit();
    }

    public static void writeLong(@NonNull Context context, String name, long value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putLong(name, value);
        editor.commit();
    }

    public static void writeString(@NonNull Context context, String name, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(name, value);
        editor.commit();
    }

    public static void writeStrings(@NonNull Context context, Map<String, String> entries) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        for (Map.Entry<String, String> entry : entries.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        // apply updates memory at once and writes to disk in the background, so all entries land
        // in one edit but may not be on disk when this returns.
        editor.apply();
    }

    public static void clear(@NonNull Context context) {
        getSharedPreferences(context).edit().clear().commit();
    }


    public static boolean doesKeyExist(@NonNull Context context, String key) {
        // A null or empty key short-circuits to false without opening the preferences.
        if (Strings.isNullOrEmpty(key)) {
            return false;
        }
        return getSharedPreferences(context).contains(key);
    }

    public static Map<String, Object> getAll(@NonNull Context context) {
        // Copies into a new HashMap so callers can change the result without touching the map
        // SharedPreferences holds.
        return new HashMap<>(getSharedPreferences(context).getAll());
    }

    public static void deleteString(@NonNull Context context, String key) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // remove deletes the key whatever type it holds, despite the method name;
        // removeSinglePreference below does the same.
        editor.remove(key);
        editor.commit();
    }

    public static Set<String> getKeysAsSet(@NonNull Context context) {
        // Unlike getAll above, this returns the key view of getAll() without copying it, so
        // callers should treat the set as read-only.
        return getSharedPreferences(context).getAll().keySet();
    }

    protected static void removeSinglePreference(@NonNull Context context, String key) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.remove(key);
        editor.commit();
    }
}
