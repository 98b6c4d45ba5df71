/*
 * Maps any URI with a path segment exactly equal to discover, anywhere in the path, to the fixed
 * Discover result; a segment such as discovery does not match.
 */
package com.obdato.functional.deeplink.handler

import android.net.Uri
import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult
import javax.inject.Inject

/**
 * Handles discover deep links matching the "discover" path segment.
 */
class DiscoverDeepLinkHandler @Inject constructor() : DeepLinkHandler {
    override fun canHandle(uri: Uri): Boolean = uri.pathSegments.contains("discover")
    override fun parse(uri: Uri): DeepLinkParseResult = DeepLinkParseResult.Discover
}
