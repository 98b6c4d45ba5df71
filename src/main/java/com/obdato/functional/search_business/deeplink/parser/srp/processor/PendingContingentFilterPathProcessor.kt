/*
 * When a segment is exactly "pnd-hide", sets the builder's virtual-tour flag to true.
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder

class PendingContingentFilterPathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        // The match is exact and case-sensitive, and the path index is ignored.
        return pathSegment == "pnd-hide"
    }

    override fun applyToBuilder(
        pathSegment: String,
        builder: SearchInputBuilder
    ) {
        builder.setHasVirtualTour(true)
    }
}
