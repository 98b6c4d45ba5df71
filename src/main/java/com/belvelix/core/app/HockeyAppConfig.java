package com.belvelix.core.app;

import net.hockeyapp.android.CrashManagerListener;

/**
 * HockeyApp settings for {@link AppController}. With no API key, crash reports and update checks
 * stay off; an app derives from this class to supply its own.
 */
public class HockeyAppConfig {

    public String getApiKey() {
        return null;
    }

    public boolean isUpdateEnabled() {
        return false;
    }

    public CrashManagerListener getCrashManagerListener() {
        return null;
    }
}
