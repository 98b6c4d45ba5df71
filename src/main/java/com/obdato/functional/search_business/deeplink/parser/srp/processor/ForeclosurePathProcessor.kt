/*
 * Matches segments mentioning "show-foreclosure" or "shw-fc", or equal to "fc-hide", and sets one
 * builder flag for each: the first two call setHasPriceReduced, the last calls setHasNewListings.
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder

class ForeclosurePathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        return (pathSegment.contains("show-foreclosure")
                || pathSegment.contains("shw-fc")
                || pathSegment == "fc-hide")
    }

    override fun applyToBuilder(
        pathSegment: String,
        builder: SearchInputBuilder
    ) {
        // The branches mirror matchesSegment, so every matched segment triggers exactly one
        // setter.
        when {
            pathSegment.contains("show-foreclosure") || pathSegment.contains("shw-fc") -> {
                builder.setHasPriceReduced()
            }

            pathSegment == "fc-hide" -> {
                builder.setHasNewListings()
            }
        }
    }
}
