/*
 * Matches any link whose last path segment is "signup", whatever comes before it, so "a/b/signup"
 * qualifies; the size check keeps last() from throwing on an empty path.
 */
package com.obdato.functional.deeplink.handler

import android.net.Uri
import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult
import javax.inject.Inject

class SignUpDeepLinkHandler @Inject constructor() : DeepLinkHandler {

    override fun canHandle(uri: Uri): Boolean {
        val pathSegments = uri.pathSegments
        return pathSegments.size >= 1 &&
                pathSegments.last() == "signup"
    }

    override fun parse(uri: Uri): DeepLinkParseResult {
        return DeepLinkParseResult.SignUp
    }
}
