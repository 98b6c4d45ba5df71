/*
 * Recognises listing-detail URIs when a path segment contains any detail key. It takes the
 * property ID from the last segment, then adds the asset and from query values to the same
 * LdpData.
 */
package com.obdato.functional.deeplink.search.ldp

import android.net.Uri
import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult
import com.obdato.functional.deeplink.search.ldp.processor.LdpQueryProcessor
import com.obdato.functional.deeplink.search.ldp.processor.PropertyIdPathProcessor
import com.obdato.functional.deeplink.search.util.DeepLinkConstants
import javax.inject.Inject

class LdpDeepLinkHandler @Inject constructor(
    private val ldpQueryProcessor: LdpQueryProcessor,
    private val propertyIdPathProcessor: PropertyIdPathProcessor
) : DeepLinkHandler {

    override fun canHandle(uri: Uri): Boolean {
        // Matching is by substring, so a segment only needs to contain a key.
        return uri.pathSegments.takeIf(predicate = List<String>::isNotEmpty)?.any { pathSegment: String ->
            DeepLinkConstants.detailPathKeys.any(predicate = pathSegment::contains)
        } == true
    }

    override fun parse(uri: Uri): DeepLinkParseResult {
        // last() throws on an empty path list; canHandle rejects URIs without path segments.
        val ldpData = propertyIdPathProcessor.parsePropertyId(uri.pathSegments.last())

        ldpQueryProcessor.process(uri, ldpData)

        return DeepLinkParseResult.LDP(ldpData)
    }
}
