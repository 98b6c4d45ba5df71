/*
 * The tracker manager and device id are passed into the methods that use them, so an
 * implementation need not hold them between calls.
 */
package com.belvelix.realtor.main

import android.app.Activity
import com.belvelix.foundation.analytics.RDCTrackerManager

/**
 * The start-up and lifecycle work MainApplication hands to Kotlin code.
 */
interface MainApplicationKtBridge {
    fun onCreate()
    fun onActivityPaused(activity: Activity)
    fun onActivityResumed(activity: Activity)
    fun initGoogleAdvertisingId()
    fun initIconify()
    fun initializeUserIDTracker(trackerManager: RDCTrackerManager, deviceId: String?)
    fun logUserNotifPreference(trackerManager: RDCTrackerManager, deviceId: String?)
    fun initLegacyAnalyticsAsync(trackerManager: RDCTrackerManager)
}
