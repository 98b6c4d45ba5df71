/*
 * Decides whether a URI is a search results link and turns it into an SRP parse result. Each path
 * segment goes, with its index, through the registry into one shared SearchInputBuilder. Query
 * parameters are then applied to the same builder, so query processing sees whatever the path
 * processors already set.
 */
package com.obdato.functional.search_business.deeplink

import android.net.Uri
import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder
import com.obdato.functional.search_business.deeplink.parser.srp.processor.PathProcessorRegistry
import com.obdato.functional.search_business.deeplink.parser.srp.processor.SrpQueryProcessor
import com.obdato.functional.search_business.deeplink.util.DeepLinkConstants
import com.obdato.functional.deeplink.DeepLinkParseResult

/**
 * Handler for SRP deep links
 */
class SrpDeepLinkHandler(
    private val pathProcessorRegistry: PathProcessorRegistry,
    private val srpQueryProcessor: SrpQueryProcessor,
) : DeepLinkHandler {
    /**
     * A URI containing "rentals/details" is rejected before any segment check, leaving it to other
     * handlers. Otherwise, any segment that contains any searchPaths entry as a substring
     * qualifies.
     */
    override fun canHandle(uri: Uri): Boolean {
        val uriString = uri.toString()

        // Rental detail URLs are not handled as search pages
        if (uriString.contains("rentals/details")) {
            return false
        }

        // Handles typical search paths
        return uri.pathSegments.any { segment ->
            DeepLinkConstants.searchPaths.any { segment.contains(it) }
        }
    }

    override fun parse(uri: Uri): DeepLinkParseResult {
        // A new builder on each call keeps values from leaking between parses.
        val searchInputBuilder = SearchInputBuilder()

        // Process each path segment using the registry
        uri.pathSegments.forEachIndexed { index, segment ->
            pathProcessorRegistry.process(index, segment, searchInputBuilder)
        }

        // Process query parameters
        srpQueryProcessor.process(uri, searchInputBuilder)

        // Build runs only after both the path and query steps have written to the builder.
        return DeepLinkParseResult.SRP(searchInputBuilder.build())
    }
}
