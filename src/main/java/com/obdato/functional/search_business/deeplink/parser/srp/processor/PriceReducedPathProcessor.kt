/*
 * Sets hasRecentlySold(true) when the segment is show-price-reduced or a shw- form containing pr.
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder
import kotlin.text.Regex

// here are some samples that can be processed:
// /shw-price-reduced
// /show-price-reduced
internal class PriceReducedPathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String) =
        when {
            pathSegment == SHOW_PRICE_REDUCED_PATH -> true
            // The whole segment must start with shw-, must not end in a hyphen and must contain pr
            // somewhere, as in shw-pr or shw-price-reduced. shw- alone fails because nothing
            // follows the prefix.
            Regex("^shw-.*[^-]$").matches(pathSegment) && pathSegment.contains("pr") -> true
            else -> false
        }

    override fun applyToBuilder(pathSegment: String, builder: SearchInputBuilder) {
        builder.hasRecentlySold(true)
    }

    companion object {
        private const val SHOW_PRICE_REDUCED_PATH = "show-price-reduced"
    }
}
