/*
 * Matches only a link whose path is the single segment "savesearch", compared case-sensitively, so
 * "savesearch/x" fails; parse returns a fixed result with no URI data.
 */
package com.obdato.functional.deeplink.handler

import android.net.Uri
import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult
import javax.inject.Inject

class SaveSearchDeepLinkHandler @Inject constructor() : DeepLinkHandler {

    override fun canHandle(uri: Uri): Boolean {
        val pathSegments = uri.pathSegments
        return pathSegments.size == 1 &&
                pathSegments.first() == "savesearch"
    }

    override fun parse(uri: Uri): DeepLinkParseResult {
        return DeepLinkParseResult.SaveSearch
    }
}
