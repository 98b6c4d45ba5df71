/*
 * Maps any URI whose last path segment is exactly login, at any depth, to the fixed Login result.
 */
package com.obdato.functional.deeplink.handler

import android.net.Uri
import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult
import javax.inject.Inject

/**
 * Handles login deep links matching the "login" path segment.
 */
class LoginDeepLinkHandler @Inject constructor() : DeepLinkHandler {
    /**
     * The size check keeps last() from throwing on an empty path.
     */
    override fun canHandle(uri: Uri): Boolean =
        uri.pathSegments.size >= 1 && uri.pathSegments.last() == "login"

    override fun parse(uri: Uri): DeepLinkParseResult = DeepLinkParseResult.Login
}
