/*
 * Fills district fields from segments shaped like name-...-digits, but only when the builder's
 * segmentType is SCHOOL_DISTRICT.
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder
import com.obdato.functional.search_business.deeplink.util.DeepLinkParserUtil
import com.obdato.functional.search_business.deeplink.util.DeepLinkSegmentType
import kotlin.text.Regex

internal class SchoolDistrictPathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        // matches needs the whole segment, so it must start with letters and end with a hyphen and
        // digits. SchoolPathProcessor and UniversityPathProcessor use the same pattern, and
        // segmentType decides which one writes.
        val regex = Regex("^[a-zA-Z]+(-[a-zA-Z0-9]+)*-\\d+")
        return regex.matches(pathSegment)
    }

    override fun applyToBuilder(pathSegment: String, builder: SearchInputBuilder) {
        val parts = pathSegment.split("-").filter { it.isNotBlank() }

        if (builder.segmentType == DeepLinkSegmentType.SCHOOL_DISTRICT) {
            val subdivisionId = parts.last()
            // For lincoln-unified-12345 this gives subdivision 12345 and district unified 12345,
            // since only the first part is dropped.
            val district = parts.drop(1).joinToString(" ")
            builder.subdivision(subdivisionId)
            builder.district(district)
            builder.county(pathSegment)
            // Built from the city and stateCode already on the builder, so this depends on those
            // being set by earlier segments.
            builder.postalCode(DeepLinkParserUtil.buildLocation(builder.city, builder.stateCode))
        }
    }
}
