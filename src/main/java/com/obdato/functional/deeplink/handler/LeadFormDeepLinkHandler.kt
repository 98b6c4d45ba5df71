/*
 * Matches only URIs whose path is exactly the single segment showleadform, compared
 * case-sensitively, and returns the fixed LeadForm result; deeper paths are rejected.
 */
package com.obdato.functional.deeplink.handler

import android.net.Uri
import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult
import javax.inject.Inject

/**
 * Handles lead form deep links matching the "showleadform" path segment.
 */
class LeadFormDeepLinkHandler @Inject constructor() : DeepLinkHandler {
    override fun canHandle(uri: Uri): Boolean =
        uri.pathSegments.size == 1 && uri.pathSegments.first() == "showleadform"

    override fun parse(uri: Uri): DeepLinkParseResult = DeepLinkParseResult.LeadForm
}
