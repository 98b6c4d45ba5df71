/*
 * Parses three-part segments like "mission_san-francisco_CA" into location fields. When the middle
 * part contains "County" it becomes the address and the first part the city; otherwise they are
 * street name and city. The state code and raw segment are stored in both cases.
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder

class NeighborhoodPathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        return pathSegment.contains(Regex("^[a-zA-Z0-9.-]+_[a-zA-Z.-]+_[A-Z]{2}"))
    }

    override fun applyToBuilder(
        pathSegment: String,
        builder: SearchInputBuilder
    ) {
        val neighborhoodParts = pathSegment.split("_").filter { it.isNotBlank() }

        // The match requires two underscores with non-empty parts, so indexes 0 to 2 exist;
        // "Marin-County" here is stored as the address "Marin County".
        if (neighborhoodParts[1].contains("County")) {
            builder.setCity(neighborhoodParts[0].replace("-", " "))
            builder.setAddress(neighborhoodParts[1].replace("-", " "))
        } else {
            builder.setStreetName(neighborhoodParts[0].replace("-", " "))
            builder.setCity(neighborhoodParts[1].replace("-", " "))
        }

        builder.setStateCode(neighborhoodParts[2])
        builder.setCounty(pathSegment)
    }
}
