package com.obdato.functional.deeplink.search.srp.processor

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.util.DeepLinkConstants
import com.obdato.functional.deeplink.search.util.DeepLinkSegmentType

/**
 * Segment type processor (example: /schools/[school_name])
 */
class PathSegmentTypeProcessor : SrpPathProcessor {

    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        // Exact, case-sensitive lookup; pathIndex plays no part.
        return DeepLinkConstants.pointOfInterestKeys.contains(pathSegment)
    }

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        // Only these four values change segmentType; any other entry in pointOfInterestKeys matches but
        // leaves the builder as it was.
        when (pathSegment) {
            "park" -> {
                builder.segmentType = DeepLinkSegmentType.PARK
            }

            "university" -> {
                builder.segmentType = DeepLinkSegmentType.UNIVERSITY
            }

            "district" -> {
                builder.segmentType = DeepLinkSegmentType.SCHOOL_DISTRICT
            }

            "schools" -> {
                builder.segmentType = DeepLinkSegmentType.SCHOOL
            }
        }
    }
}
