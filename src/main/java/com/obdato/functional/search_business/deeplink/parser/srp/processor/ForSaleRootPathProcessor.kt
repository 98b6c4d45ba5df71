/*
 * Marks the search as for-sale when a path segment equals "realestateandhomes-search".
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus

class ForSaleRootPathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        // This is an exact, case-sensitive comparison, and the segment's position in the path is
        // not checked.
        return pathSegment == "realestateandhomes-search"
    }

    override fun applyToBuilder(
        pathSegment: String,
        builder: SearchInputBuilder
    ) {
        builder.setPropertyStatus(SearchPropertyStatus.FOR_SALE)
    }
}
