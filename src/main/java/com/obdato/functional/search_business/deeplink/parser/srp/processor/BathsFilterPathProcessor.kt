/*
 * Recognizes a path segment holding a baths token such as "baths-2" or "baths-1-3" and turns its
 * numbers into a lower and upper bath bound on the shared SearchInputBuilder.
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder

class BathsFilterPathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        // The regex is used with find rather than a full match, so the token can sit anywhere in
        // the segment.
        val regex = Regex("baths-(\\d+(?:-\\d+)?)")
        return regex.find(pathSegment) != null
    }

    override fun applyToBuilder(
        pathSegment: String,
        builder: SearchInputBuilder
    ) {
        val baths = pathSegment.removePrefix("baths-")
            .split("-")
            .filter { it.isNotBlank() }

        if (baths.isNotEmpty()) {
            val bathRange = parseBathRange(baths)
            builder.setBathRange(bathRange)
        }
    }

    /**
     * Missing or non-numeric parts become null: "baths-2" yields (2.0, null) and "baths-1-3"
     * yields (1.0, 3.0).
     */
    private fun parseBathRange(baths: List<String>): Pair<Double?, Double?> {
        val start = baths.getOrNull(0)?.toDoubleOrNull()
        val end = baths.getOrNull(1)?.toDoubleOrNull()

        return Pair(start, end)
    }
}
