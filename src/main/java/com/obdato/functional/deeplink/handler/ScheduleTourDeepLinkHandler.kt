/*
 * Matches only a one-segment path equal to "schedule_tour". An empty path or one with more
 * segments returns false before any comparison, and parse yields a fixed result.
 */
package com.obdato.functional.deeplink.handler

import android.net.Uri
import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult
import javax.inject.Inject

class ScheduleTourDeepLinkHandler @Inject constructor() : DeepLinkHandler {

    override fun canHandle(uri: Uri): Boolean {
        val pathSegments = uri.pathSegments
        if (pathSegments.size == 1) {
            return pathSegments.first() == "schedule_tour"
        }
        return false
    }

    override fun parse(uri: Uri): DeepLinkParseResult {
        return DeepLinkParseResult.ScheduleTour
    }
}
