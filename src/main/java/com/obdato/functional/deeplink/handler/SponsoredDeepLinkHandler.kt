/*
 * Matches links with at least two path segments whose first starts with "sponsored", ignoring
 * case, and passes on the full link with its scheme forced to https.
 */
package com.obdato.functional.deeplink.handler

import android.net.Uri
import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult
import javax.inject.Inject

class SponsoredDeepLinkHandler @Inject constructor() : DeepLinkHandler {
    override fun canHandle(uri: Uri): Boolean {
        val pathSegments = uri.pathSegments
        // A lone "sponsored" segment fails, since size must exceed one.
        return pathSegments.size > 1 &&
                pathSegments.first().startsWith("sponsored", ignoreCase = true)
    }

    override fun parse(uri: Uri): DeepLinkParseResult {
        return DeepLinkParseResult.Sponsored(uri.buildUpon().scheme("https").build().toString())
    }

    private companion object
}
