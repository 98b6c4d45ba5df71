/*
 * Recognises a URI whose path is exactly one segment, savesearch, and turns it into the fixed
 * SaveSearch result; parse reads nothing from the URI.
 */
package com.obdato.functional.search_business.deeplink.parser.saveSearch

import android.net.Uri
import com.obdato.functional.search_business.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult

class SaveSearchDeepLinkHandler : DeepLinkHandler {

    override fun canHandle(uri: Uri): Boolean {
        return uri.pathSegments.size == 1 &&
                uri.pathSegments.first() == "savesearch"
    }

    override fun parse(uri: Uri): DeepLinkParseResult {
        return DeepLinkParseResult.SaveSearch
    }
}
