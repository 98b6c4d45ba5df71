/*
 * Recognises a county segment at any path position by requiring "County" within the part matched
 * up to an uppercase two-letter state code, then stores county, state and slugId.
 */
package com.obdato.functional.deeplink.search.srp.processor.location

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor

/**
 * Handles county path parsing to extract the county and state.
 */
class CountyPathProcessor : SrpPathProcessor {

    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        val matches = Regex("^[a-zA-Z.-]*_([A-Z]{2})").find(pathSegment)
        // Only the matched prefix is checked, so "County" after the state code does not count.
        return matches != null && matches.value.contains("County")
    }

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        val matches = Regex("^[a-zA-Z.-]*_([A-Z]{2})").find(pathSegment)
        matches?.let {
            builder.locationBuilder.apply {
                // For "Marin-County_CA" the county is "Marin County" and group 1 gives state "CA";
                // with no match nothing is written.
                county = it.value.substringBefore("_").replace("-", " ")
                state = it.groupValues[1]
                slugId = pathSegment
            }
        }
    }
}
