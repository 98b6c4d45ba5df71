/*
 * Fills school fields from name-...-digits segments when segmentType is SCHOOL. For any other
 * segment type, applyToBuilder writes nothing.
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder
import com.obdato.functional.search_business.deeplink.util.DeepLinkParserUtil
import com.obdato.functional.search_business.deeplink.util.DeepLinkSegmentType
import kotlin.text.Regex

internal class SchoolPathProcessor : SrpPathProcessor {

    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        val regex = Regex("^[a-zA-Z]+(-[a-zA-Z0-9]+)*-\\d+")
        return regex.matches(pathSegment)
    }

    override fun applyToBuilder(pathSegment: String, builder: SearchInputBuilder) {
        val parts = pathSegment.split("-").filter { it.isNotBlank() }

        if (builder.segmentType == DeepLinkSegmentType.SCHOOL) {
            val schoolId = parts.last()
            // For west-high-77 the id is 77 and the joined text is high 77, because the first part
            // is dropped and the id is kept.
            val schoolName = parts.drop(1).joinToString(" ")
            builder.schoolId(schoolId)
            // The joined text goes to sortField, and the whole segment goes to county.
            builder.sortField(schoolName)
            builder.county(pathSegment)
            // Built from city and stateCode as they stand on the builder when this segment is
            // applied.
            builder.postalCode(DeepLinkParserUtil.buildLocation(builder.city, builder.stateCode))
        }
    }
}
