/*
 * Accepts two path spellings, "myaccount/saved_searches" and "myaccount/saved/searches". Each must
 * match in full after the segments are joined with "/", and either one maps to the same data-free
 * saved searches result.
 */
package com.obdato.functional.deeplink.handler

import android.net.Uri
import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult
import javax.inject.Inject

class SavedSearchesDeepLinkHandler @Inject constructor() : DeepLinkHandler {

    override fun canHandle(uri: Uri): Boolean {
        val joinedSegments = uri.pathSegments.joinToString("/")
        return joinedSegments == "myaccount/saved_searches" ||
                joinedSegments == "myaccount/saved/searches"
    }

    override fun parse(uri: Uri): DeepLinkParseResult {
        return DeepLinkParseResult.SavedSearches
    }
}
