/*
 * Sets the has-specials flag when the trimmed segment equals "rental-promotion". A segment that
 * only contains that text does not match.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor

/*
/rental-promotion:
 */
class RentSpecialsPathProcessor :
    SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean =
        pathSegment.trim() == "rental-promotion"

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        builder.filtersBuilder.hasSpecials = true
    }
}
