/*
 * Matches only URIs whose path is exactly the single segment commutesearch, compared
 * case-sensitively, and returns the fixed CommuteSearchPanel result; /commutesearch/x is rejected.
 */
package com.obdato.functional.deeplink.handler

import android.net.Uri
import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult
import javax.inject.Inject

/**
 * Handles commute search panel deep links matching "commutesearch".
 */
class CommuteSearchPanelDeepLinkHandler @Inject constructor() : DeepLinkHandler {
    override fun canHandle(uri: Uri): Boolean =
        uri.pathSegments.size == 1 && uri.pathSegments.first() == "commutesearch"

    override fun parse(uri: Uri): DeepLinkParseResult = DeepLinkParseResult.CommuteSearchPanel
}
