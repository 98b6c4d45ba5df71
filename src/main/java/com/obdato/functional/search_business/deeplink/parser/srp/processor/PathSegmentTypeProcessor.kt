/*
 * Recognizes segments listed in DeepLinkConstants.areaSegments and, for four of them, records a
 * segment type on the builder that later processors such as the park handler check before acting.
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder
import com.obdato.functional.search_business.deeplink.util.DeepLinkConstants
import com.obdato.functional.search_business.deeplink.util.DeepLinkSegmentType

class PathSegmentTypeProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        return pathSegment in DeepLinkConstants.areaSegments
    }

    override fun applyToBuilder(
        pathSegment: String,
        builder: SearchInputBuilder
    ) {
        // Any other area segment still counts as matched, so the street fallback does not run, but
        // the segment type stays unchanged.
        when (pathSegment) {
            "park" -> builder.setSegmentType(DeepLinkSegmentType.PARK)
            "university" -> builder.setSegmentType(DeepLinkSegmentType.UNIVERSITY)
            "district" -> builder.setSegmentType(DeepLinkSegmentType.SCHOOL_DISTRICT)
            "schools" -> builder.setSegmentType(DeepLinkSegmentType.SCHOOL)
            else -> {}
        }
    }
}
