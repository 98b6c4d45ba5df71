/*
 * Turns on the open-house filter when a segment contains "show-open-house" or "-oh".
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder

class OpenHousesOnlyPathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        // Both are substring tests that can match anywhere in the segment; trim only removes
        // surrounding whitespace.
        return pathSegment.trim().contains("show-open-house")
                || pathSegment.trim().contains("-oh")
    }

    override fun applyToBuilder(
        pathSegment: String,
        builder: SearchInputBuilder
    ) {
        builder.setHasOpenHouse()
    }
}
