package com.belvelix.core.app;

import com.belvelix.core.preferences.IdStore;

/**
 * Configuration parameters for single app.
 *
 * Derive from this class to provide configuration for an app.
 * The instance of this class or of its derived class shall be passed to {@link AppController} in
 * AppController.setUp().
 */
public abstract class AppConfig {

    public abstract String getPreviousVersion();

    public String getHasOffersAdvertiserId() {
        return null;
    }

    public String getHasOffersAdvertiserKey() {
        return null;
    }

    public abstract String getCurrentVersion();

    /**
     * Returns client id value.
     */
    public String getClientId() {
        return "none";
    }

    /**
     * Returns a config for HockeyApp.
     */
    public HockeyAppConfig getHockeyAppConfig() {
        return new HockeyAppConfig();
    }

    public String getFacebookAppId() {
        return null;
    }

    /**
     * Returns unique device id from the default instance of IdStore.
     */
    public String getDeviceId() {
        return IdStore.getInstance().getDeviceId();
    }

    public String getHttpBaseHost() {
        return "api.example";
    }

    public int getHttpTimeout() {
        return 8;
    }

    public String getMapiAuthenticationKey() {
        return null;
    }

    public boolean isComScoreEnabled() {
        return false;
    }

    public boolean isLogEnabled() {
        return true;
    }

    /**
     * Returns true if NewRelic is enabled.
     */
    public boolean isNewRelicEnabled() {
        return false;
    }

    /**
     * Returns the NewRelic API key.
     */
    public String getNewRelicApiKey() {
        return "00000000-0000-0000-0000-000000000000";
    }

    public boolean isApptentiveEnabled() {
        return false;
    }
}
