/*
 * Converts a full state name in the second path position into its abbreviation through
 * StateNameUtil and stores it on the location builder.
 */
package com.obdato.functional.deeplink.search.srp.processor.location

import com.belvelix.realtor_core.javalib.utils.StateNameUtil
import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor

/**
 * Handles state path parsing to extract the state - eg: California or Rhode-Island
 */
class StatePathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        // The second pattern can match zero characters, so any segment at index 1 without
        // "near-me" passes.
        return pathIndex == 1 && !pathSegment.contains("near-me") &&
                (Regex("^[a-zA-Z-]*-[a-zA-Z]*").containsMatchIn(pathSegment) || Regex("^[a-zA-Z-]*").containsMatchIn(pathSegment))
    }

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        val statePathParts = pathSegment.split("-").filter { it.isNotBlank() }
        val state = statePathParts.joinToString(" ")

        // Hyphens become spaces, so "Rhode-Island" is looked up as "Rhode Island"; a null result
        // leaves the state unchanged.
        StateNameUtil.getStateAbbreviation(state)?.let {
            builder.locationBuilder.state = it
        }
    }
}
