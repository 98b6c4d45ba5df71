/*
 * Lazily created singleton holding the HockeyApp app id and crash-report flag. Both are read from
 * environment-specific resource arrays through EnvironmentStore when the instance is built, and
 * they stay fixed afterwards.
 */
package com.belvelix.realtor.config;

import com.belvelix.realtor.R;
import com.belvelix.realtor.prefs.EnvironmentStore;

import net.hockeyapp.android.CrashManagerListener;

public class HockeyAppConfig {
    private static HockeyAppConfig instance;

    /**
     * Field initializers run inside the first getInstance call, under its lock, so
     * EnvironmentStore must already be usable by then.
     */
    private final String appId = EnvironmentStore.getInstance().getStringForEnvironment(R.array.hockeyapp_app_id);

    private final boolean crashReportingEnabled = EnvironmentStore.getInstance().getBooleanForEnvironment(R.array.hockeyapp_enable_crash_report);

    public static synchronized HockeyAppConfig getInstance() {
        if (instance == null) {
            instance = new HockeyAppConfig();
        }
        return instance;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isCrashReportingEnabled() {
        return crashReportingEnabled;
    }

    public CrashManagerListener getCrashManagerListener() {
        return null;
    }
}
