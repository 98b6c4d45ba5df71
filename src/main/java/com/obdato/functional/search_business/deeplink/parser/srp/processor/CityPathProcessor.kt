/*
 * Treats the second path segment as a city-and-state pair like "san-francisco_CA", writing the
 * city with hyphens turned to spaces and the part after the underscore as the state code.
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder

class CityPathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        // Segments containing "County" are left to the county processor.
        return pathIndex == 1 && pathSegment.contains(Regex("^[a-zA-Z.-]+_[a-zA-Z]{2}")) && !pathSegment.contains(
            "County"
        )
    }

    override fun applyToBuilder(
        pathSegment: String,
        builder: SearchInputBuilder
    ) {
        val cityStateParts = pathSegment.split("_").filter { it.isNotBlank() }

        // The match guarantees non-empty text on both sides of an underscore, so indexes 0 and 1
        // exist here.
        builder.setCity(cityStateParts[0].replace("-", " "))
        builder.setStateCode(cityStateParts[1])
    }
}
