package com.obdato.functional.deeplink.search.srp.processor.location

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor

/**
 * Handles neighborhood path parsing to extract the neighborhood (optional), city and state.
 * - If the second part contains a county, the first part is taken as the city and the second
 *   as the county; otherwise the first part is the neighborhood and the second the city.
 * - The third part is the state.
 */
class NeighborhoodPathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        // This accepts any path index and is not anchored at the end. Only the first part may
        // contain digits, and the state must be uppercase.
        return Regex("^[a-zA-Z0-9.-]+_[a-zA-Z.-]+_[A-Z]{2}").containsMatchIn(pathSegment)
    }

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        val neighbourhoodParts = pathSegment.split("_").filter { it.isNotBlank() }
        builder.locationBuilder.apply {
            // "Austin_Travis-County_TX" gives city "Austin" and county "Travis County".
            // "Hyde-Park_Austin_TX" gives neighborhood "Hyde Park" and city "Austin". The third
            // part is used as the state unchanged.
            if (neighbourhoodParts[1].contains("County")) {
                city = neighbourhoodParts[0].replace("-", " ")
                county = neighbourhoodParts[1].replace("-", " ")
            } else {
                neighborhood = neighbourhoodParts[0].replace("-", " ")
                city = neighbourhoodParts[1].replace("-", " ")
            }
            state = neighbourhoodParts[2]
            slugId = pathSegment
        }
    }
}
