/*
 * Turns on the 3D-tours-only filter for "show-3d-tours", "three-d-tours", or any "shw-" segment
 * that contains "3d" and does not end in a hyphen.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus

/*
SRP filters:
/shw-newcity-3d
/three-d-tours
/show-3d-tours
 */
class ThreeDToursFilterPathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        return (Regex("^shw-.*[^-]$").matches(pathSegment) && Regex("3d").containsMatchIn(pathSegment)) ||
            pathSegment == "show-3d-tours" ||
            pathSegment == "three-d-tours"
    }

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        // Any other status leaves the flag unchanged. The flag is set only if the builder's
        // property status is already for sale or for rent when this segment is applied.
        when (builder.propertyStatus) {
            SearchPropertyStatus.FOR_SALE, SearchPropertyStatus.FOR_RENT -> {
                builder.filtersBuilder.threeDToursOnly = true
            }
            else -> {}
        }
    }
}
