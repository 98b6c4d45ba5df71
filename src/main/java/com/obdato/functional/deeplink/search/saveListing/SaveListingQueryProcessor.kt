/*
 * Sets propertyId from the property_id query parameter through QueryProcessor.process; without
 * that parameter the holder's existing value stays.
 */
package com.obdato.functional.deeplink.search.saveListing

import android.net.Uri
import com.obdato.functional.deeplink.search.parser.QueryProcessor
import javax.inject.Inject

class SaveListingQueryProcessor @Inject constructor(): QueryProcessor<SaveListingDataProcessor>() {
    override fun applyQuery(
        uri: Uri,
        builder: SaveListingDataProcessor
    ) {
        uri.getQueryParameter("property_id")?.let { v -> builder.propertyId = v }
    }
}
