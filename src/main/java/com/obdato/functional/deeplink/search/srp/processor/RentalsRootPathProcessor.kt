/*
 * Sets the search status to for-rent when a path segment is exactly "apartments", "rentals" or
 * "homesforrent". Matching is case-sensitive and does not depend on the segment's position.
 */
package com.obdato.functional.deeplink.search.srp.processor

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus

class RentalsRootPathProcessor : SrpPathProcessor {

    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        return pathSegment == "apartments" ||
            pathSegment == "rentals" ||
            pathSegment == "homesforrent"
    }

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        builder.propertyStatus = SearchPropertyStatus.FOR_RENT
    }
}
