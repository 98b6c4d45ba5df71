/*
 * Keeps the conversion maps as plain in-memory properties; clear() empties every map and nulls
 * ldpAttributes, so follow-up events stop until another conversion.
 */
package com.belvelix.foundation.analytics.conversion

import javax.inject.Inject

class SearchConversionAnalyticsStoreImpl @Inject constructor() : SearchConversionAnalyticsStore {
    override var searchAttributes: Map<String, Any> = emptyMap()
    override var filterAttributes: Map<String, Any> = emptyMap()
    override var pageAttributes: Map<String, Any> = emptyMap()
    override var ldpAttributes: Map<String, Any>? = null

    override fun clear() {
        searchAttributes = emptyMap()
        filterAttributes = emptyMap()
        pageAttributes = emptyMap()
        ldpAttributes = null
    }
}
