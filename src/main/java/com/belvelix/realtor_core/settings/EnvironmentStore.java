/*
 * Resolves the environment the app runs in and reads per-environment values from resource arrays.
 * getEnvironment takes an override from IA_CONFIG_PREFS first, then the value saved by
 * setEnvironment, then a string resource. The typed getters index a resource array by the enum's
 * ordinal, so each array holds one entry per environment in enum order. environmentAlert shows a
 * toast naming the environment when it is not PROD.
 */
package com.belvelix.realtor_core.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.widget.Toast;

import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.enums.SelectorEnum;
import com.obdato.android.realtor_core.R;

/**
 * A store of settings that depend on environment (PROD, QA, STAGING, DEV, MOCK)
 */
public class EnvironmentStore {

    private final static String ENVIRONMENT_STORE_NAME = "env_setting";

    /**
     * An override wins whenever it exists, even when it is empty. An empty override then falls
     * through to the resource default in getEnvironment.
     */
    private static String checkEnvStringOverride(Context context, String defaultValue) {
        // Look for override value in SharedPreferences
        String overrideValue = context.getSharedPreferences("IA_CONFIG_PREFS", Context.MODE_PRIVATE)
                .getString("ENVIRONMENT", null);

        if (overrideValue != null) {
            return overrideValue;
        } else {
            return defaultValue;
        }
    }

    public static void environmentAlert(Context context) {
        if (!isProduction(context)) {
            try {
                // Exceptions from resolving the name or showing the toast are logged instead of
                // thrown.
                Toast.makeText(context, "NOT IN PRODUCTION: " + getEnvironment(context).name(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                RealtorLog.e(e);
            }
        }
    }

    public static Environment getEnvironment(Context context) {

        String defaultEnvName = getSharedPreferences(context).getString("environment", "");
        String envName = checkEnvStringOverride(context, defaultEnvName);
        Environment environment;
        // Environment.valueOf throws IllegalArgumentException for a name that matches no constant.
        // Stored, override and resource values must therefore be exact, case-sensitive names such
        // as STAGING.
        if (envName == null || envName.trim().length() == 0) {
            String defaultEnvironmentName = context.getResources().getString(R.string.s2);
            environment = Environment.valueOf(defaultEnvironmentName);
        } else {
            environment = Environment.valueOf(envName);
        }
        return environment;
    }

    public static int getEnvironmentResourceId(Context context, int resourceIdArrayId) {
        TypedArray typedArray = context.getResources().obtainTypedArray(resourceIdArrayId);
        // The ordinal selects the entry: with STAGING (ordinal 2), the third resource ID is
        // returned, or -1 if that entry holds no resource.
        int resourceId = typedArray.getResourceId(getEnvironment(context).ordinal(), -1);
        typedArray.recycle();
        return resourceId;
    }

    public static boolean getEnvironmentSettingBool(Context context, int integerBoolArrayId) {
        return context.getResources().getIntArray(integerBoolArrayId)[getEnvironment(context).ordinal()] != 0;
    }

    public static double getEnvironmentSettingDouble(Context context, int doubleStringArrayId) {
        String s = context.getResources().getStringArray(doubleStringArrayId)[getEnvironment(context).ordinal()];
        return Double.parseDouble(s);
    }

    public static int getEnvironmentSettingInt(Context context, int integerArrayId) {
        return context.getResources().getIntArray(integerArrayId)[getEnvironment(context).ordinal()];
    }

    public static String getEnvironmentSettingString(Context context, int stringArrayId) {
        return context.getResources()
                .getStringArray(stringArrayId)[getEnvironment(context).ordinal()];
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "." + ENVIRONMENT_STORE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isProduction(Context context) {
        return Environment.PROD.equals(getEnvironment(context));
    }

    public static void setEnvironment(Context context, Environment environment) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString("environment", environment.name());
        // commit writes synchronously, so a getEnvironment call made right after sees the new
        // value.
        editor.commit();
    }

    /**
     * The ordinals 0 to 4 index every per-environment array, so reordering or inserting a constant
     * shifts every value the getters read.
     */
    public enum Environment implements SelectorEnum {
        PROD, QA, STAGING, DEV, MOCK
    }

}
