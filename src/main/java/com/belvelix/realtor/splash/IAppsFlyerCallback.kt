package com.belvelix.realtor.splash

import android.net.Uri
import java.util.concurrent.atomic.AtomicInteger

/**
 * Told by SplashScreenViewModel when AppsFlyer has resolved, or failed to resolve, the link the
 * app was opened with.
 */
interface IAppsFlyerCallback {
    /**
     * deepLink is null on failure; failed is true when AppsFlyer gave no usable link.
     */
    fun onAppsFlyerCallReturn(callCount: AtomicInteger, deepLink: Uri?, failed: Boolean)
}
