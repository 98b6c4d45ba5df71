/*
 * Claims any URI that has a path segment exactly equal to userRating, and always parses it to the
 * fixed UserRating result without reading the rest of the URI.
 */
package com.obdato.functional.search_business.deeplink.parser.userRating

import android.net.Uri
import com.obdato.functional.search_business.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult

class UserRatingDeepLinkHandler : DeepLinkHandler {

    override fun canHandle(uri: Uri): Boolean = uri.pathSegments.contains("userRating")

    override fun parse(uri: Uri): DeepLinkParseResult = DeepLinkParseResult.UserRating
}
