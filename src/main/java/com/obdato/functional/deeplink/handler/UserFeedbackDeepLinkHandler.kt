/*
 * Matches when any path segment equals "userFeedback" exactly. The comparison is case-sensitive,
 * so "userfeedback" fails, and parse returns a result carrying nothing from the URI.
 */
package com.obdato.functional.deeplink.handler

import android.net.Uri
import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult
import javax.inject.Inject

class UserFeedbackDeepLinkHandler @Inject constructor() : DeepLinkHandler {

    override fun canHandle(uri: Uri): Boolean {
        return uri.pathSegments.any { it == "userFeedback" }
    }

    override fun parse(uri: Uri): DeepLinkParseResult {
        return DeepLinkParseResult.UserFeedback
    }
}
