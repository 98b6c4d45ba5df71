/*
 * Recognizes a beds token in a path segment, including studio and "na" forms, and records the
 * resulting lower and upper bed bounds on the SearchInputBuilder.
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder

class BedsFilterPathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        val regex = Regex("beds-(studio(?:-plus|\\d+)?|na-\\d+|\\d+(?:-\\d+)?)")

        return regex.find(pathSegment) != null
    }

    override fun applyToBuilder(
        pathSegment: String,
        builder: SearchInputBuilder
    ) {
        val beds = pathSegment.removePrefix("beds-").split("-").filter { it.isNotBlank() }

        if (beds.isNotEmpty()) {
            val bedRange = parseBedRange(beds)
            builder.setBedRange(bedRange)
        }
    }

    // "studio" counts as 0 beds; "na" leaves the lower bound open
    private fun parseBedRange(beds: List<String>): Pair<Int?, Int?> {
        val start = beds.getOrNull(0)
        val end = beds.getOrNull(1)

        // Plain numbers fall to the last branch, so "beds-2-4" splits to [2, 4] and gives (2, 4),
        // and "beds-3" gives (3, null).
        return when {
            // "beds-studio-plus" splits to [studio, plus] and gives (0, null), while a bare
            // "beds-studio" gives (null, 0).
            start == "studio" && end == "plus" -> Pair(0, null)
            start == "studio" && end == null -> Pair(null, 0)
            // "beds-na-3" gives (null, 3); "na" without a second part reaches the last branch and
            // ends as (null, null).
            start == "na" && end != null -> Pair(null, end.toIntOrNull())
            else -> Pair(start?.toIntOrNull(), end?.toIntOrNull())
        }
    }

    companion object
}
