/*
 * Applies park details only after an earlier segment set the builder's segment type to PARK,
 * storing the words after the first dash as the keyword, the raw segment as county, and a
 * formatted city and state as the postal code.
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder
import com.obdato.functional.search_business.deeplink.util.DeepLinkParserUtil
import com.obdato.functional.search_business.deeplink.util.DeepLinkSegmentType

class ParkPathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        return pathSegment.contains(Regex("^[a-zA-Z]+(-[a-zA-Z0-9]+)*-\\d+"))
    }

    override fun applyToBuilder(
        pathSegment: String,
        builder: SearchInputBuilder
    ) {
        val segments = pathSegment.split("-").filter { it.isNotBlank() }
        if (builder.segmentType == DeepLinkSegmentType.PARK) {
            // For "park-golden-gate-12" the pieces are [park, golden, gate, 12], so drop(1) gives
            // the keyword "golden gate 12".
            builder.setKeyword(segments.drop(1).joinToString(" "))
            builder.setCounty(pathSegment)
            // It uses the city and state already on the builder, that is, whatever earlier
            // segments set.
            builder.setPostalCode(DeepLinkParserUtil.formatCityState(builder.city, builder.stateCode))
        }
    }
}
