/*
 * Reads "price-MIN-MAX" segments, where one side may be "na", and stores the two parts as strings
 * on the filters builder. The regex allows "N-N", "N-na" and "na-N". isValidPriceRange then checks
 * the order of the bounds before applySegment parses the segment again.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor

class PriceFilterPathProcessor : SrpPathProcessor {

    private fun parsePriceRange(pathSegment: String): Pair<String, String>? {
        val min = pathSegment.removePrefix("price-").split("-")
        if (min.size != 2) return null
        return Pair(min[0], min[1])
    }

    private fun isValidPriceRange(pathSegment: String): Boolean {
        val range = parsePriceRange(pathSegment) ?: return false
        val (min, max) = range

        val minVal = min.toIntOrNull()
        val maxVal = max.toIntOrNull()

        return when {
            minVal != null && maxVal != null -> minVal <= maxVal
            minVal == null && maxVal == null -> false
            // This branch is reached when exactly one side parsed as an Int, so "price-na-300000"
            // passes. A number too large for Int that is not "na" falls through to false.
            min == "na" || max == "na" -> true
            else -> false
        }
    }

    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        val pattern = Regex("^price-(?:(?:\\d+-(?:\\d+|na))|(?:na-\\d+))$")
        return pattern.matches(pathSegment) && isValidPriceRange(pathSegment)
    }

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        builder.filtersBuilder.searchPriceFilters = parsePriceRange(pathSegment)
    }
}
