package com.obdato.functional.deeplink.search.srp.processor.filters

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor

/**
 * Parses the beds filter URL segment format: `beds-[min]` or `beds-[min]-[max]`.
 * - `beds-3` sets min=3, max=null
 * - `beds-2-3` sets min=2, max=3
 * - `beds-studio` sets min=null, max=0
 * - `beds-studio-plus` sets min=0, max=null
 * - `beds-na-4` sets min=null, max=4
 */
public class BedsFilterPathProcessor : SrpPathProcessor {
    /**
     * The studio and na branches must come before the numeric fallback because "studio" and "na"
     * parse to null as integers.
     */
    private fun parseBedsRange(beds: List<String>): Pair<Int?, Int?> {
        val min = beds.getOrNull(0)
        val max = beds.getOrNull(1)
        return when {
            min == "studio" && max == "plus" -> 0 to null
            min == "studio" && max == null -> null to 0
            // `beds-na-4` gives null to 4, and a non-numeric max becomes null.
            min == "na" && max != null -> null to max.toIntOrNull()
            else -> min?.toIntOrNull() to max?.toIntOrNull()
        }
    }

    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean =
        Regex("beds-(studio(?:-plus|\\d+)?|na-\\d+|\\d+(?:-\\d+)?)").find(pathSegment) != null

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        // `beds-2-3` gives ["2", "3"]; blank pieces from doubled dashes are dropped.
        val parts = pathSegment.removePrefix("beds-").split("-").filter { !it.isBlank() }
        if (parts.isNotEmpty()) {
            builder.filtersBuilder.apply {
                beds = parseBedsRange(parts)
            }
        }
    }

    public companion object
}
