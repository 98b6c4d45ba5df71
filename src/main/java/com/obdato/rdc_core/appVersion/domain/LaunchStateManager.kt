package com.obdato.rdc_core.appVersion.domain

import com.obdato.rdc_core.appVersion.data.model.LaunchState

/**
 * LaunchStateManager is a module that discovers if a user is on a FRESH,
 * UPGRADE, or RELAUNCH launch.  This is determined by checking the app version (android:versionCode).
 *
 * 1) FRESH launch is when the user has version code of 0 set in shared prefs so its their first installation.
 * 2) UPGRADE is when the user's shared prefs versionCode differs from the current code on the phone
 * 3) RELAUNCH is when the current version code equals the shared prefs version code
 * 4) On FRESH and UPGRADE the stored version code is then updated to the current version code.
 */
interface LaunchStateManager {
    /**
     * The first call may write the current version code to storage, so later calls and later
     * launches see a changed stored value.
     */
    fun getLaunchState(): LaunchState

    /**
     * Ensures that the launch state has been discovered at least once.
     */
    fun ensureLaunchState()

    /**
     * True only when the launch state is FRESH; calling it may trigger discovery.
     */
    fun isFirstLaunch(): Boolean
}
