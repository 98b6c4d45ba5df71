/*
 * Picks one of four build environments and answers per-environment resource lookups by indexing
 * resource arrays with that environment's ordinal. initialize must run before getInstance or any
 * lookup: it creates the singleton, reuses a stored environment name or falls back to a default
 * read from a string resource, and then saves the result. The name is stored under "environment"
 * in the store's JSON through the StringSetting enum, which caches the value it reads and clears
 * that cache on each write.
 */
package com.belvelix.realtor.prefs;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

public class EnvironmentStore extends PreferenceStore<String> {

    private static final String TAG = EnvironmentStore.class.getSimpleName();

    /**
     * Null until initialize finishes; the lookup methods index by its ordinal and fail if it is
     * still null.
     */
    private Environment environment;
    private Resources resources;
    SharedPreferences preferences;

    private EnvironmentStore(Resources resources) {
        super("environment_settings");

        this.resources = resources;

        preferences = SharedPreferencesFactory.getPreferences(SharedPreferencesFactory.Type.ENV_SETING);
    }

    private static EnvironmentStore instance;

    public static void initialize(Resources resources, int defaultEnvironment) {
        // The instance is assigned before the stored value is read because StringSetting reaches
        // the store through getInstance().
        instance = new EnvironmentStore(resources);
        Environment environment = instance.getStoredEnvironment();
        if (environment == null) {
            // The resource string must equal a constant name exactly, for example "QA"; any other
            // text makes valueOf throw.
            environment = Environment.valueOf(resources.getString(defaultEnvironment));
        }
        // Saves the environment even when it was just read from storage.
        instance.setEnvironment(environment);
    }

    public static EnvironmentStore getInstance() {
        return instance;
    }

    @Override
    protected SharedPreferences getSharedPreferences() {
        return preferences;
    }

    public Environment getStoredEnvironment() {
        String str = StringSetting.ENVIRONMENT.get();
        // A stored name that matches no constant makes valueOf throw instead of returning null.
        return (str != null) ? Environment.valueOf(str) : null;
    }

    public void setEnvironment(Environment environment) {
        this.environment = environment;
        // Requires a non-null environment because name() is called on it.
        StringSetting.ENVIRONMENT.set(this.environment.name());
    }

    public String getStringForEnvironment(int environmentArray) {
        // Arrays must list their entries in constant order PROD, QA, DEV, MOCK; with QA selected,
        // {"p","q","d","m"} yields "q".
        return resources.getStringArray(environmentArray)[this.environment.ordinal()];
    }

    public boolean getBooleanForEnvironment(int environmentArray) {
        // Any nonzero entry reads as true, so {1,0,0,0} is true only for PROD.
        return resources.getIntArray(environmentArray)[this.environment.ordinal()] != 0;
    }

    public int getIntForEnvironment(int values) {
        return resources.getIntArray(values)[this.environment.ordinal()];
    }

    public double getDoubleForEnvironment(int environmentArray) {
        // Each entry must be numeric text, because parseDouble throws on anything else.
        return Double.parseDouble(resources.getStringArray(environmentArray)[this.environment.ordinal()]);
    }

    <T> void saveSetting(String key, T value) {
        StrictJsonObject obj = readJson();
        try {
            // Reads the whole JSON, changes one key, writes it back and then tells listeners which
            // key changed.
            obj.put(key, value);
            writeJson(obj);
            notifyChanged(key);
        } catch (JsonException e) {
            throw new RuntimeException(e);
        }
    }

    public enum Environment {
        PROD,
        QA,
        DEV,
        MOCK
    }

    enum StringSetting {
        ENVIRONMENT("environment");


        /**
         * Volatile so that a value cached or cleared on one thread is seen by the others.
         */
        volatile String cachedValue;
        String key;

        StringSetting(String key) {
            this.key = key;
        }

        String get() {
            if (cachedValue == null) {
                cachedValue = (EnvironmentStore.getInstance().readJson().optString(key, null));
            }
            return cachedValue;
        }

        void set(String value) {
            // Clearing first makes the next get read back the value that was just saved.
            cachedValue = null;
            EnvironmentStore.getInstance().saveSetting(key, value);
        }
    }
}
