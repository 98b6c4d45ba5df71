/*
 * Recognises a city_state segment in the second path position and writes city, state and slugId to
 * the location builder.
 */
package com.obdato.functional.deeplink.search.srp.processor.location

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor

/**
 * Handles City Path Parsing to extract the city and the state id
 */
class CityPathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        // Segments containing "County" are refused here, leaving them to the county pattern.
        return pathIndex == 1 &&
                Regex("^[a-zA-Z.-]+_[a-zA-Z]{2}").containsMatchIn(pathSegment) &&
                !pathSegment.contains("County")
    }

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        val locationParts = pathSegment.split("_").filter { it.isNotBlank() }
        builder.locationBuilder.apply {
            slugId = pathSegment
            // For "San-Jose_CA" the parts are "San-Jose" and "CA", giving city "San Jose" and
            // state "CA".
            city = locationParts[0].replace("-", " ")
            state = locationParts[1]
        }
    }
}
