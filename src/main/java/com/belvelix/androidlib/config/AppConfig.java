package com.belvelix.androidlib.config;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.belvelix.realtor_core.settings.IUserStore;

import java.util.Map;

/**
 * The app's name, version and client ids for the older screens and requests, read from the
 * installed package through the core AppConfig. The static getters use the context of the last
 * AppConfig made; before any is made they answer "unknown".
 */
public class AppConfig {

    private static final String UNKNOWN = "unknown";
    private static com.belvelix.realtor_core.config.AppConfig sConfig;

    private final com.belvelix.realtor_core.config.AppConfig mConfig;

    public AppConfig(Context context) {
        mConfig = new com.belvelix.realtor_core.config.AppConfig(context);
        sConfig = mConfig;
    }

    /** Client id with the version, e.g. "name,1.2.0,android". */
    public String getClientId() {
        return mConfig.getVersionedHeader();
    }

    public String getAppVersionCode() {
        return mConfig.getVersionCode();
    }

    public Map<String, String> getAppInfo(String sessionId, IUserStore userStore) {
        return mConfig.buildAnalyticsParams(sessionId, userStore, null);
    }

    /** Client id without the version, e.g. "name,android". */
    public static String getClientIdWithoutVersionName() {
        return sConfig == null ? UNKNOWN : sConfig.getPlainHeader();
    }

    public static String getAppVersion() {
        return sConfig == null ? UNKNOWN : sConfig.getVersionName();
    }

    public static String getAppName() {
        return sConfig == null ? UNKNOWN : sConfig.getDisplayName();
    }

    public static String getConsumer() {
        return sConfig == null ? UNKNOWN : sConfig.buildAnalyticsParams("", null, null).get("client_name");
    }

    /** True when some installed activity answers the intent. */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        return !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    public static boolean canHandleIntent(Context context, Intent intent) {
        return isIntentAvailable(context, intent);
    }

    public static boolean isIntentResolvable(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
