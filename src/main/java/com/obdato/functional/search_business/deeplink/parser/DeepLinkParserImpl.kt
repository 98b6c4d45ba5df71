package com.obdato.functional.search_business.deeplink.parser

import android.net.Uri
import com.obdato.functional.search_business.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult
import com.obdato.functional.search_business.deeplink.util.DeepLinkParserUtil
import javax.inject.Inject

/**
 * Implementation of DeepLinkParser that delegates to specific handlers
 */
class DeepLinkParserImpl @Inject constructor(
    private val handlers: Set<@JvmSuppressWildcards DeepLinkHandler>,
) : DeepLinkParser {

    /**
     * Handlers see only the normalized URI. If several accept it, the first in set order wins. If
     * none does, the result is Unknown.
     */
    override fun parse(uri: Uri): DeepLinkParseResult {
        // Normalize the URI
        val normalizedUri = DeepLinkParserUtil.normalizeUri(uri)

        // Find appropriate handler
        val handler = handlers.firstOrNull { it.canHandle(normalizedUri) }

        // Process with the handler or return Unknown result
        return handler?.parse(normalizedUri) ?: DeepLinkParseResult.Unknown
    }
}
