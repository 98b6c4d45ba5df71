package com.obdato.functional.search_business.deeplink.parser.ldp

import android.net.Uri
import com.obdato.functional.search_business.deeplink.DeepLinkHandler
import com.obdato.functional.search_business.deeplink.parser.ldp.processor.LdpQueryProcessor
import com.obdato.functional.search_business.deeplink.parser.ldp.processor.PropertyIdPathProcessor
import com.obdato.functional.search_business.deeplink.util.DeepLinkConstants
import com.obdato.functional.deeplink.DeepLinkParseResult

/**
 * Handler for LDP deep links
 */
class LdpDeepLinkHandler(
    private val ldpQueryProcessor: LdpQueryProcessor,
    private val propertyIdPathProcessor: PropertyIdPathProcessor,
) : DeepLinkHandler {
    /**
     * Substring match: any segment containing a detail path qualifies.
     */
    override fun canHandle(uri: Uri): Boolean {
        return uri.pathSegments.any { segment ->
            DeepLinkConstants.detailPaths.any { detailPath ->
                segment.contains(detailPath)
            }
        }
    }

    /**
     * Relies on canHandle having passed, because pathSegments.last() throws NoSuchElementException
     * on an empty path. The ID is read from the last segment only, even if the detail path matched
     * an earlier one.
     */
    override fun parse(uri: Uri): DeepLinkParseResult {
        // Extract the last path segment which contains the property ID
        val lastSegment = uri.pathSegments.last()

        // Process the property ID from the path
        val ldpData = propertyIdPathProcessor.toLdpData(lastSegment)

        // Process query parameters
        ldpQueryProcessor.applyQueryParameters(uri, ldpData)

        return DeepLinkParseResult.LDP(ldpData)
    }
}
