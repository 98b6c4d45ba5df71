/*
 * Turns a name-number segment into a school name and id when the builder's segmentType is SCHOOL;
 * for any other segment type the builder is left unchanged.
 */
package com.obdato.functional.deeplink.search.srp.processor.location

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.util.DeepLinkSegmentType
import com.obdato.functional.deeplink.util.DeepLinkParserUtil

class SchoolPathProcessor : SrpPathProcessor {

    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        return Regex("^[a-zA-Z]+(-[a-zA-Z0-9]+)*-\\d+").containsMatchIn(pathSegment)
    }

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        val schoolParts = pathSegment.split("-").filter { it.isNotBlank() }
        if (builder.segmentType == DeepLinkSegmentType.SCHOOL) {
            // The last hyphen-separated part is the id and the rest, space-joined, the name:
            // "Lincoln-High-5" gives id "5" and school "Lincoln High".
            val schoolId = schoolParts.last()
            val school = schoolParts.dropLast(1).joinToString(" ")
            builder.locationBuilder.apply {
                this.schoolId = schoolId
                this.school = school
                slugId = pathSegment
                // Uses the city and state already on the builder at this point.
                citySlugId = DeepLinkParserUtil.formatCityState(city, state)
            }
        }
    }
}
