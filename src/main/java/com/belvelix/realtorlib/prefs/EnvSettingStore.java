/*
 * Persists per-value environment choices as one JSON object held in a dedicated SharedPreferences
 * file, through a single shared store instance. initValueList copies the saved environment, and
 * for CUSTOM the saved value, into the in-memory value objects. updateValueListFromTemp moves each
 * value's pending temp environment and value into both the objects and the JSON. It saves and
 * notifies listeners only when something changed, and it always clears the temp fields afterward.
 * Each value supplies its own JSON keys, and its type reads or writes the custom payload.
 */
package com.belvelix.realtorlib.prefs;

import android.content.SharedPreferences;

import com.belvelix.realtorlib.environment.EnvSetting;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.List;

public class EnvSettingStore extends PreferenceStore<String> {

    /**
     * Created lazily by getInstance; the constructor is private, so this is the only instance.
     */
    private static EnvSettingStore gInstance = null;
    private static final String PREF_KEY = "envSetting";
    SharedPreferences sharedPreferences = SharedPreferencesFactory.make(SharedPreferencesFactory.Type.ENV_SETING);

    private EnvSettingStore() {
        super(PREF_KEY);
    }

    public static synchronized EnvSettingStore getInstance() {
        if (gInstance == null) {
            gInstance = new EnvSettingStore();
        }
        return gInstance;
    }

    @Override
    protected SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * Fills each value from the saved JSON and marks it stored; values with no saved environment
     * are left untouched.
     */
    public void initValueList(List<EnvSetting.Value<?>> valueList) {
        StrictJsonObject jsonObj = getJsonObject();
        for (EnvSetting.Value<?> v : valueList) {
            String envStr = jsonObj.optString(v.getEnvKey());
            if (!Strings.isEmptyOrWhiteSpace(envStr)) {
                // Env.valueOf throws IllegalArgumentException if the saved name matches no
                // constant, which aborts the whole loop.
                EnvSetting.Env env = EnvSetting.Env.valueOf(envStr);
                if (env == EnvSetting.Env.CUSTOM) {
                    // A CUSTOM environment whose value key is null in the JSON is skipped
                    // completely, so neither the environment nor the stored flag is set.
                    if (jsonObj.isNull(v.getValueKey())) {
                        continue;
                    }
                    v.getType().setValueFromJsonObj(v, jsonObj);
                }
                v.setEnv(env);
                v.setStored(true);
            }
        }
    }

    /**
     * Applies pending edits; a value whose temp environment is null is left as it is.
     */
    public void updateValueListFromTemp(List<EnvSetting.Value<?>> valueList) {
        StrictJsonObject jsonObj = getJsonObject();
        try {
            boolean modified = false;
            for (EnvSetting.Value<?> v : valueList) {
                EnvSetting.Env tempEnv = v.getTempEnv();
                Object tempVal = v.getTempValue();
                if (tempEnv != null) {
                    // A CUSTOM choice with a null temp value changes nothing; it still gets its
                    // temp fields cleared in the finally block.
                    if (tempEnv == EnvSetting.Env.CUSTOM) {
                        if (tempVal != null) {
                            Object curVal = v.getValue();
                            if (v.getEnv() != tempEnv) {
                                jsonObj.put(v.getEnvKey(), tempEnv.toString());
                                v.setEnv(tempEnv);
                            } else if (tempVal.equals(curVal)) {
                                continue;
                            }
                            modified = true;
                            v.setStored(true);
                            // The value's type writes the temp value into the JSON; no per-name
                            // change event is sent on this path, only the final aggregate one.
                            v.getType().updateValueFromTemp(v, jsonObj);
                        }
                    } else {
                        if (v.getEnv() != tempEnv) {
                            jsonObj.put(v.getEnvKey(), tempEnv.toString());
                            v.setEnv(tempEnv);
                            modified = true;
                            v.setStored(true);
                            informChange(v.getName());
                        }
                    }
                }
            }
            // One write and one aggregate "env settings" event cover all changes made in the loop.
            if (modified) {
                storeJsonObject(jsonObj);
                informChange("env settings");
            }
        } catch (JsonException e) {
            throw new RuntimeException(e);
        } finally { // clean up the temp value
            // Runs even when a JsonException is rethrown, so a failed update still discards every
            // pending temp edit.
            for (EnvSetting.Value<?> v : valueList) {
                v.setTempEnv(null);
                v.setTempValue(null);
            }
        }
    }
}
