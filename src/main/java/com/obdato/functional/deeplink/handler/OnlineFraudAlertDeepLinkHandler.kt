/*
 * Matches links with any path segment ending in "onlinefraudalert", ignoring case, and passes on
 * the whole link rebuilt with an https scheme.
 */
package com.obdato.functional.deeplink.handler

import android.net.Uri
import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult
import javax.inject.Inject

class OnlineFraudAlertDeepLinkHandler @Inject constructor() : DeepLinkHandler {
    override fun canHandle(uri: Uri): Boolean {
        return uri.pathSegments.any {
            it.endsWith("onlinefraudalert", ignoreCase = true)
        }
    }

    override fun parse(uri: Uri): DeepLinkParseResult {
        // Only the scheme changes; host, path and query stay as received.
        return DeepLinkParseResult.OnlineFraudAlert(uri.buildUpon().scheme("https").build().toString())
    }

    private companion object
}
