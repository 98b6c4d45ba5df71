package com.belvelix.core.app;

/**
 * Told by {@link AppController} when a session starts and when the app runs a version other than
 * the one it ran before.
 */
public interface AppControllerListener {

    void onSessionStart(boolean isNewVersion);

    void onVersionTrack(String previousVersion, String currentVersion);
}
