/*
 * Lists three causes of a pin render, each carrying its own metric string.
 */
package com.obdato.functional.search_business.domain.model.analytics

enum class PinRenderCauses(val metricString: String) {
    SEARCH_CHANGED("searchResultsChanged"),
    INITIAL_OR_TAB_CHANGED("initializedOrTabChanged"),
    LISTING_VIEWED("listingViewed")
}
