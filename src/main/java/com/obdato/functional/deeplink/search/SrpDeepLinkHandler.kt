/*
 * Turns search-results URIs into an SRP parse result. canHandle accepts a URI when some path
 * segment contains a search key and the URI is not a rentals detail link. parse fills one
 * SearchInputBuilder from each path segment through the registry, then from the query string, and
 * builds it.
 */
package com.obdato.functional.deeplink.search

import android.net.Uri
import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult
import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.PathProcessorRegistry
import com.obdato.functional.deeplink.search.srp.processor.SrpQueryProcessor
import com.obdato.functional.deeplink.search.util.DeepLinkConstants
import javax.inject.Inject

/**
 * DeepLinkHandler implementation for SRP (Search Results Page)
 */
class SrpDeepLinkHandler @Inject constructor(
    private val pathProcessorRegistry: PathProcessorRegistry,
    private val srpQueryProcessor: SrpQueryProcessor
) : DeepLinkHandler {
    override fun canHandle(uri: Uri): Boolean {
        // Both checks must hold. A URI with no path segments makes takeIf return null, and null ==
        // true is false, so such URIs are rejected.
        return (!uri.toString().contains(other = "rentals/details"))
            .and(other = uri.pathSegments.takeIf(predicate = List<String>::isNotEmpty)?.any(predicate = {
                DeepLinkConstants.searchPathKeys.any(predicate = it::contains)
            }) == true)
    }

    override fun parse(uri: Uri): DeepLinkParseResult {
        val SearchInputBuilder: SearchInputBuilder = SearchInputBuilder()


        uri.pathSegments.forEachIndexed { index: Int, segment: String ->
            pathProcessorRegistry.processSegment(pathIndex = index, pathSegment = segment, builder = SearchInputBuilder)
        }


        srpQueryProcessor.process(uri, SearchInputBuilder)

        return DeepLinkParseResult.SRP(data = SearchInputBuilder.build())
    }


}
