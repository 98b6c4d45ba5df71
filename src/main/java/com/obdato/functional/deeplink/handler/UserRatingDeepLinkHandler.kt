/*
 * Matches when any path segment equals "userRating"; case matters and position in the path does
 * not. parse returns a fixed result holding no URI data.
 */
package com.obdato.functional.deeplink.handler

import android.net.Uri
import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult
import javax.inject.Inject

class UserRatingDeepLinkHandler @Inject constructor() : DeepLinkHandler {
    override fun canHandle(uri: Uri): Boolean {
        return uri.pathSegments.any {
            it == "userRating"
        }
    }

    override fun parse(uri: Uri): DeepLinkParseResult {
        return DeepLinkParseResult.UserRating
    }
}
