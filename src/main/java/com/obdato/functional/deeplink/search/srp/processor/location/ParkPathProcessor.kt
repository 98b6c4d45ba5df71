package com.obdato.functional.deeplink.search.srp.processor.location

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.util.DeepLinkSegmentType
import com.obdato.functional.deeplink.util.DeepLinkParserUtil

/**
 * Handles park path parsing to extract the park name.
 * Example deeplink paths for park:
 * - Kerr-47 - Case 1
 * - Kerrville-Maryland-52 - Case 2
 * In both cases, name is first part and id is second.
 */
class ParkPathProcessor : SrpPathProcessor {

    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        // The school, school district and university processors use the same pattern. The
        // segmentType check in applySegment decides which one writes.
        return Regex("^[a-zA-Z]+(-[a-zA-Z0-9]+)*-\\d+").containsMatchIn(pathSegment)
    }

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        val schoolParts = pathSegment.split("-").filter { it.isNotBlank() }
        if (builder.segmentType == DeepLinkSegmentType.PARK) {
            // The trailing numeric id is dropped and not stored. For example,
            // "Kerrville-Maryland-52" gives park "Kerrville Maryland".
            val park = schoolParts.dropLast(1).joinToString(" ")
            builder.locationBuilder.apply {
                this.park = park
                slugId = pathSegment
                // This uses the city and state already on the builder, so those must be set before
                // this segment is applied.
                citySlugId = DeepLinkParserUtil.formatCityState(city, state)
            }
        }
    }
}
