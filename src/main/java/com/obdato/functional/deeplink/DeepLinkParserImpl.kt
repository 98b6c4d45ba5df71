/*
 * Resolves a URI by normalizing it first. When the URI is opaque, only opaque-capable handlers are
 * considered. The first handler that accepts the normalized URI parses it, and Unknown is returned
 * when none do.
 */
package com.obdato.functional.deeplink

import android.net.Uri
import com.obdato.functional.deeplink.util.DeepLinkParserUtil
import javax.inject.Inject

class DeepLinkParserImpl @Inject constructor(
    private val handlers: Set<@JvmSuppressWildcards DeepLinkHandler>
) : DeepLinkParser {
    override fun parse(uri: Uri): DeepLinkParseResult {
        val normalizedUri = with(DeepLinkParserUtil) { uri.normalizeUri() }
        val candidates: Collection<DeepLinkHandler> =
            if (normalizedUri.isOpaque) {
                handlers.filterIsInstance<OpaqueUriHandler>()
            } else {
                handlers
            }

        // When several handlers accept the same URI, the set's iteration order decides which one
        // wins.
        return candidates.firstOrNull { it.canHandle(normalizedUri) }
            ?.parse(normalizedUri)
            ?: DeepLinkParseResult.Unknown
    }
}
