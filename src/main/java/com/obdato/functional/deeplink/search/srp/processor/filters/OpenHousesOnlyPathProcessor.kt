/*
 * Sets the open-houses-only flag when the trimmed segment contains "show-open-house" or "-oh"
 * anywhere. Any segment holding either substring matches, not only a segment that is exactly
 * "-oh".
 */
package com.obdato.functional.deeplink.search.srp.processor.filters

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor

/*
/show-open-house:
/-oh
 */
class OpenHousesOnlyPathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        return pathSegment.trim().contains("show-open-house") || pathSegment.trim().contains("-oh")
    }

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        builder.filtersBuilder.openHousesOnly = true
    }
}
