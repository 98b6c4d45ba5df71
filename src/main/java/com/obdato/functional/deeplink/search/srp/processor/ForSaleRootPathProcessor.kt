/*
 * Marks a search as for-sale when a path segment is exactly "realestateandhomes-search"; the match
 * is case-sensitive and ignores the segment's position.
 */
package com.obdato.functional.deeplink.search.srp.processor

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus

class ForSaleRootPathProcessor : SrpPathProcessor {

    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        return pathSegment == "realestateandhomes-search"
    }

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        builder.propertyStatus = SearchPropertyStatus.FOR_SALE
    }
}
