/*
 * Recognises tour links by path alone and yields the tour id.
 */
package com.obdato.functional.deeplink.handler

import android.net.Uri
import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult
import javax.inject.Inject

/**
 * Handles "tours/{tourId}", exactly two segments.
 */
class RmnToursDeepLinkHandler @Inject constructor() : DeepLinkHandler {

    /**
     * Scheme and host are ignored: /tours/42 matches, while /tours and /tours/42/x do not.
     */
    override fun canHandle(uri: Uri): Boolean {
        val pathSegments = uri.pathSegments
        return pathSegments.size == 2 && pathSegments[0] == "tours"
    }

    /**
     * Call this only after canHandle is true, which guarantees that index 1 exists.
     */
    override fun parse(uri: Uri): DeepLinkParseResult =
        DeepLinkParseResult.RmnTours(uri.pathSegments[1])
}
