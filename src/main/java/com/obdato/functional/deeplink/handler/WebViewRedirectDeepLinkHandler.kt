/*
 * Matches links whose host equals, ignoring case, any entry in the redirect host list, and passes
 * on the unchanged link text together with its "subject" query value.
 */
package com.obdato.functional.deeplink.handler

import android.net.Uri
import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult
import com.obdato.functional.deeplink.constants.DeepLinkConstants
import javax.inject.Inject

class WebViewRedirectDeepLinkHandler @Inject constructor() : DeepLinkHandler {
    override fun canHandle(uri: Uri): Boolean {
        // A URI with no host, such as a relative one, is rejected at once.
        val host = uri.host ?: return false
        return DeepLinkConstants.RedirectHosts.hosts.any {
            it.equals(host, ignoreCase = true)
        }
    }

    override fun parse(uri: Uri): DeepLinkParseResult {
        // Unlike the https-rewriting handlers, the link keeps its original scheme; a missing
        // subject becomes an empty string.
        return DeepLinkParseResult.WebViewRedirect(
            uri.toString(),
            uri.getQueryParameter("subject") ?: ""
        )
    }
}
