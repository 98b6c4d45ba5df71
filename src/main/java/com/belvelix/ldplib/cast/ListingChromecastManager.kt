package com.belvelix.ldplib.cast

import android.app.Activity
import com.google.android.gms.cast.framework.CastContext

/**
 * Joins a listing screen to the app's Cast session. It is made with the screen's activity, before
 * the screen's cast button is laid out, and starts the shared CastContext through which that
 * button finds receivers.
 */
class ListingChromecastManager(activity: Activity) {

    val castContext: CastContext = CastContext.getSharedInstance(activity.applicationContext)
}
