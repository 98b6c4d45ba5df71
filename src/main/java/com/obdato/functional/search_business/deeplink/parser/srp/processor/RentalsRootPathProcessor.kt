/*
 * Marks the search as FOR_RENT when the segment is apartments, rentals or homesforrent, at any
 * path index.
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus

internal class RentalsRootPathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String) =
        pathSegment == "apartments" ||
            pathSegment == "rentals" ||
            pathSegment == "homesforrent"

    override fun applyToBuilder(pathSegment: String, builder: SearchInputBuilder) {
        // SortPathProcessor reads this status, so a sort segment applied afterwards gets rent sort
        // options.
        builder.propertyStatus(SearchPropertyStatus.FOR_RENT)
    }
}
