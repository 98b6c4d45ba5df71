/*
 * Holds the attribute maps that search-to-listing conversion events merge, plus a reset.
 */
package com.belvelix.foundation.analytics.conversion

interface SearchConversionAnalyticsStore {
    var searchAttributes: Map<String, Any>
    var filterAttributes: Map<String, Any>
    var pageAttributes: Map<String, Any>

    var ldpAttributes: Map<String, Any>?

    fun clear()
}
