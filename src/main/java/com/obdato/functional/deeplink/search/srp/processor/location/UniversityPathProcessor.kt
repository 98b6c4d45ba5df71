/*
 * Stores a university name from a name-number segment when the builder's segmentType is
 * UNIVERSITY, along with slugId and a citySlugId built from the builder's current city and state.
 */
package com.obdato.functional.deeplink.search.srp.processor.location

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.util.DeepLinkSegmentType
import com.obdato.functional.deeplink.util.DeepLinkParserUtil

class UniversityPathProcessor : SrpPathProcessor {

    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        return Regex("^[a-zA-Z]+(-[a-zA-Z0-9]+)*-\\d+").containsMatchIn(pathSegment)
    }

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        val uniParts = pathSegment.split("-").filter { it.isNotBlank() }
        if (builder.segmentType == DeepLinkSegmentType.UNIVERSITY) {
            // The trailing number is dropped and not stored: "Stanford-University-9" gives
            // university "Stanford University".
            val university = uniParts.dropLast(1).joinToString(" ")
            builder.locationBuilder.apply {
                this.university = university
                slugId = pathSegment
                citySlugId = DeepLinkParserUtil.formatCityState(city, state)
            }
        }
    }
}
