/*
 * Handles URIs with a path segment exactly equal to savelisting, returning a fresh
 * SaveListingDataProcessor filled from the query string.
 */
package com.obdato.functional.deeplink.search.saveListing

import android.net.Uri
import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult
import javax.inject.Inject

/**
 * DeepLinkHandler implementation for saving a listing
 */
class SaveListingDeepLinkHandler @Inject constructor(private val saveListingQueryProcessor: SaveListingQueryProcessor): DeepLinkHandler {
    override fun canHandle(uri: Uri): Boolean {
        return uri.pathSegments.takeIf(predicate = List<String>::isNotEmpty)?.any { pathSegment: String ->
            pathSegment == "savelisting"
        } == true
    }

    override fun parse(uri: Uri): DeepLinkParseResult {
        val SearchInputBuilder: SaveListingDataProcessor = SaveListingDataProcessor()

        saveListingQueryProcessor.process(uri, SearchInputBuilder)

        return DeepLinkParseResult.SaveListing(data = SearchInputBuilder)
    }


}
