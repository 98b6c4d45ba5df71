package com.belvelix.realtor.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belvelix.realtor.logger.RealtorLog;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * The Class Preferences.
 */
@Instrumented
public class Preferences {

    /**
     * Process-wide instance. It stays null until setInstance runs, so getInstance returns null and
     * every accessor fails before that.
     */
    private static Preferences sPrefs;

    private SharedPreferences mPreferences;

    /**
     * Instantiates a new preferences.
     */
    private Preferences() {

    }

    /**
     * Sets the instance.
     *
     * @param context the context used to get the default shared preferences
     */
    public static void setInstance(Context context) {
        // Only the first call has any effect, and the context passed by later calls is ignored.
        if (sPrefs == null) {
            sPrefs = new Preferences();
            // Uses the default shared preferences file, so every caller of this class reads and
            // writes the same store.
            sPrefs.mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
    }

    /**
     * Delete all prefs.
     */
    public static void deleteAllPrefs() {
        // Dereferences sPrefs without a check, so this throws NullPointerException if setInstance
        // has not run.
        SharedPreferences.Editor editor = sPrefs.mPreferences.edit();
        editor.clear();
        // commit writes to disk synchronously and blocks the calling thread until the write
        // finishes.
        editor.commit();
    }

    /**
     * Gets the single instance of Preferences.
     *
     * @return single instance of Preferences
     */
    public synchronized static Preferences getInstance() {
        return sPrefs;
    }

    /**
     * Gets the shared preferences.
     *
     * @return the shared preferences
     */
    public SharedPreferences getSharedPreferences() {
        return mPreferences;
    }

    /**
     * Read boolean shared prefs.
     *
     * @param key   the key
     * @param value the default value
     * @return the stored value, or the default if absent
     */
    public boolean readBooleanSharedPrefs(String key, boolean value) {
        // The typed getters throw ClassCastException if the key holds a value of another type.
        return mPreferences.getBoolean(key, value);
    }

    /**
     * Read int shared prefs.
     *
     * @param key   the key
     * @param value the default value
     * @return the int
     */
    public int readIntSharedPrefs(String key, int value) {
        return mPreferences.getInt(key, value);
    }

    /**
     * Read long shared prefs.
     *
     * @param key   the key
     * @param value the default value
     * @return the long
     */
    public long readLongSharedPrefs(String key, long value) {
        return mPreferences.getLong(key, value);
    }

    /**
     * Read shared preferences.
     *
     * @param <T>   the generic type
     * @param key   the key
     * @param clazz the clazz
     * @return the parsed object, or null
     */
    public <T> T readSharedPreferences(String key, Class<T> clazz) {
        // Reads the key first and if it doesn't exist, returns null
        String jsonString = mPreferences.getString(key, null);
        // A missing key and a stored empty JSON array both return null, so callers cannot tell
        // absent from empty.
        if (jsonString == null) {
            return null;
        } else if (jsonString.equals("[]")) {
            return null;
        }

        // If the key exists, try converting the string into an object
        T t = null;
        try {
            final Gson gson = new Gson();
            // Only JsonSyntaxException is caught here. Any other runtime exception thrown while
            // parsing reaches the caller.
            t = GsonInstrumentation.fromJson(gson, jsonString, clazz);
        } catch (JsonSyntaxException e) {
            // Malformed JSON: log it and return null.
            RealtorLog.e("Preferences", e.getMessage());
            RealtorLog.e("Preferences", clazz.getSimpleName());
            RealtorLog.e("Preferences", jsonString);
        }

        // Stays null when parsing fails. It is also null when the stored text is the JSON literal
        // null.
        return t;
    }

    /**
     * Read string shared prefs.
     *
     * @param key   the key
     * @param value the default value
     * @return the string
     */
    public String readStringSharedPrefs(String key, String value) {
        return mPreferences.getString(key, value);
    }

    /**
     * Write boolean shared prefs.
     *
     * @param key   the key
     * @param value the value
     */
    public void writeBooleanSharedPrefs(String key, boolean value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean(key, value);
        // Every write commits on its own, so several writes in a row each cost a separate disk
        // write.
        editor.commit();
    }

    /**
     * Write int shared prefs.
     *
     * @param key   the key
     * @param value the value
     */
    public void writeIntSharedPrefs(String key, int value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Write long shared prefs.
     *
     * @param key   the key
     * @param value the value
     */
    public void writeLongSharedPrefs(String key, long value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Write shared preferences.
     *
     * @param <T>   the generic type
     * @param key   the key
     * @param value the value
     */
    public <T> void writeSharedPreferences(String key, T value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        final Gson gson = new Gson();
        // A null value is serialized as the text null, which readSharedPreferences later turns
        // back into null.
        String json = GsonInstrumentation.toJson(gson, value);
        editor.putString(key, json);
        editor.commit();
    }

    /**
     * Write string shared prefs.
     *
     * @param key   the key
     * @param value the value
     */
    public void writeStringSharedPrefs(String key, String value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }
}
