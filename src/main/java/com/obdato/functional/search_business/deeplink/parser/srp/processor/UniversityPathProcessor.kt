/*
 * Sets region, county and postalCode from name-...-digits segments, only when the builder's
 * segmentType is UNIVERSITY.
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder
import com.obdato.functional.search_business.deeplink.util.DeepLinkParserUtil
import com.obdato.functional.search_business.deeplink.util.DeepLinkSegmentType
import kotlin.text.Regex

internal class UniversityPathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        val regex = Regex("^[a-zA-Z]+(-[a-zA-Z0-9]+)*-\\d+")
        return regex.matches(pathSegment)
    }

    override fun applyToBuilder(pathSegment: String, builder: SearchInputBuilder) {
        val parts = pathSegment.split("-").filter { it.isNotBlank() }

        if (builder.segmentType == DeepLinkSegmentType.UNIVERSITY) {
            // For state-univ-42 the region is univ 42: the first part is dropped and the trailing
            // digits stay in the text.
            val region = parts.drop(1).joinToString(" ")
            builder.region(region)
            builder.county(pathSegment)
            // Uses city and stateCode as set on the builder before this segment.
            // SchoolPathProcessor shares the same pattern, and segmentType selects which processor
            // writes.
            builder.postalCode(DeepLinkParserUtil.buildLocation(builder.city, builder.stateCode))
        }
    }
}
