package com.belvelix.realtor.splash

import android.net.Uri

/**
 * Takes the link the splash screen was opened with.
 */
interface ISplashScreenDeepLinkHandler {
    /**
     * Logs the link with its source and returns true when the app knows where it leads.
     */
    fun handleDeepLink(deepLink: Uri, source: String): Boolean
}
