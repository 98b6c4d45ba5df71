/*
 * Turns on the price-reduced filter for the exact segment "show-price-reduced", or for any "shw-"
 * segment that contains "pr" and does not end in a hyphen.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor

/*
/show-price-reduced:
 */
class PriceReducedPathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        val pattern = Regex("^shw-.*[^-]$")
        // && binds tighter than ||, so the pattern check and the "pr" check together form the
        // second alternative.
        return pathSegment == "show-price-reduced" || pattern.matches(pathSegment) && pathSegment.contains("pr")
    }

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        builder.filtersBuilder.priceReduced = true
    }
}
