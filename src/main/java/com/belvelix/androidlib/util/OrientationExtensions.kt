package com.belvelix.androidlib.util

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * Locks the activity's screen to portrait.
 */
fun Activity.xLockPortraitOrientation() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}

/**
 * The same lock for callers that pass the activity as an argument.
 */
@JvmName("xLockPortraitOrientationOf")
fun xLockPortraitOrientation(activity: Activity) = activity.xLockPortraitOrientation()
