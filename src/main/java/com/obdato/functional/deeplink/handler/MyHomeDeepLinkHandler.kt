package com.obdato.functional.deeplink.handler

import android.net.Uri
import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult
import javax.inject.Inject

/**
 * Handles my home deep links matching the "myhome" path segment.
 */
class MyHomeDeepLinkHandler @Inject constructor() : DeepLinkHandler {
    /**
     * Matches myhome at any path depth, case-sensitively; parse ignores the rest of the URI.
     */
    override fun canHandle(uri: Uri): Boolean = uri.pathSegments.contains("myhome")
    override fun parse(uri: Uri): DeepLinkParseResult = DeepLinkParseResult.MyHome
}
