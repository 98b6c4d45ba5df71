/*
 * Recognises price range segments such as price-100-200, price-100-na or price-na-200, and passes
 * the two bounds, as strings, to the builder's priceRange.
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder
import kotlin.text.Regex

class PriceFilterPathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        // price-na-na fails this regex, so at most one open bound reaches isValidPriceRange.
        val regex = Regex("^price-(?:(?:\\d+-(?:\\d+|na))|(?:na-\\d+))$")
        return regex.matches(pathSegment) && isValidPriceRange(pathSegment)
    }

    override fun applyToBuilder(pathSegment: String, builder: SearchInputBuilder) {
        builder.priceRange(parsePriceRange(pathSegment))
    }

    /**
     * Returns null unless exactly two hyphen-separated parts follow the prefix. For a segment that
     * passed the regex this yields two parts, since digits and na contain no hyphen.
     */
    private fun parsePriceRange(pathSegment: String): Pair<String, String>? {
        val parts = pathSegment.substringAfter("price-")
            .split("-")
            .takeIf { it.size == 2 }
        return parts?.let {
            Pair(it.first(), it.last())
        }
    }

    private fun isValidPriceRange(pathSegment: String): Boolean {
        val prices = parsePriceRange(pathSegment)
        if (prices == null) return false

        val (start, end) = prices

        // Numeric bounds must be in order, so price-300-200 is rejected. A digit run too long for
        // Int gives null from toIntOrNull, so price-99999999999-500 and price-99999999999-na both
        // return false.
        return when {
            start.toIntOrNull() != null && end.toIntOrNull() != null -> start.toInt() <= end.toInt()
            start.toIntOrNull() == null && end.toIntOrNull() == null -> false
            else -> start == STRING_NA || end == STRING_NA
        }
    }

    companion object {
        private const val STRING_NA = "na"
    }
}
