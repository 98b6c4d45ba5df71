/*
 * Recognises "lot-sqft-MIN" and "lot-sqft-MIN-MAX" segments and stores both bounds as strings on
 * the filters builder. matchesSegment checks the digit pattern first and then the range rules.
 * applySegment parses the same segment again, so both steps depend on parseSqftRange giving the
 * same result.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor

class LotSizeFilterPathProcessor : SrpPathProcessor {

    private fun parseSqftRange(pathSegment: String): Pair<String?, String?>? {
        val segments = pathSegment.removePrefix("lot-sqft-").split("-")
        if (segments.isEmpty() || segments.size > 2) return null

        // Convert "0" to null immediately
        val min = segments.firstOrNull()?.takeUnless { it.toIntOrNull() == 0 }
        // A max is set only when there are two parts, so "lot-sqft-0-5000" gives (null, "5000")
        // and "lot-sqft-2000" gives ("2000", null).
        val max = segments.takeIf { it.size == 2 }?.last()

        return Pair(min, max)
    }

    private fun isValidSqftRange(pathSegment: String): Boolean {
        val range = parseSqftRange(pathSegment) ?: return false
        val (min, max) = range

        // Rejects "lot-sqft-0", where the zero minimum has already become null and there is no
        // maximum.
        if (min == null && max == null) return false

        val minVal = min?.toIntOrNull()
        val maxVal = max?.toIntOrNull()

        // A reversed range such as "lot-sqft-5000-2000" does not match.
        if (minVal != null && maxVal != null && minVal > maxVal) return false

        return minVal != null || maxVal != null
    }

    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        val pattern = Regex("^lot-sqft-(\\d+)(?:-(\\d+))?$")
        return pattern.matches(pathSegment) && isValidSqftRange(pathSegment)
    }

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        builder.filtersBuilder.lotSqftFilterMinMax = parseSqftRange(pathSegment)
    }
}
