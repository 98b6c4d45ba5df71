/*
 * Turns a name-number segment into a school district name and id on the location builder, but only
 * when the builder's segmentType is SCHOOL_DISTRICT.
 */
package com.obdato.functional.deeplink.search.srp.processor.location

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.util.DeepLinkSegmentType
import com.obdato.functional.deeplink.util.DeepLinkParserUtil

class SchoolDistrictPathProcessor : SrpPathProcessor {

    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        // The school, park and university processors use this same pattern, so matching cannot
        // tell them apart; the segmentType check in applySegment decides.
        return Regex("^[a-zA-Z]+(-[a-zA-Z0-9]+)*-\\d+").containsMatchIn(pathSegment)
    }

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        val schoolDistrictParts = pathSegment.split("-").filter { it.isNotBlank() }
        if (builder.segmentType == DeepLinkSegmentType.SCHOOL_DISTRICT) {
            // For "Palo-Alto-Unified-12" the id is "12" and the district "Palo Alto Unified".
            val schoolDistrictId = schoolDistrictParts.last()
            val schoolDistrict = schoolDistrictParts.dropLast(1).joinToString(" ")
            builder.locationBuilder.apply {
                this.schoolDistrictId = schoolDistrictId
                this.schoolDistrict = schoolDistrict
                slugId = pathSegment
                // Built from whatever city and state the builder holds when this runs.
                citySlugId = DeepLinkParserUtil.formatCityState(city, state)
            }
        }
    }
}
