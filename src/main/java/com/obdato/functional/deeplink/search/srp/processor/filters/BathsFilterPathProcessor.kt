/*
 * Reads a bathrooms range from a path segment and stores it as a nullable Float pair on the
 * builder's filters.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor

/**
 * Parses the bathrooms filter URL segment format: `baths-[min]` or `baths-[min]-[max]`.
 * - `baths-3` sets min=3, max=null
 * - `baths-2-4` sets min=2, max=4
 */
public class BathsFilterPathProcessor : SrpPathProcessor {
    /**
     * Any slot that is missing or not numeric becomes null, so `baths-x` ends up as (null, null).
     */
    private fun parseBathsRange(baths: List<String>): Pair<Float?, Float?> {
        val min = baths.getOrNull(0)
        val max = baths.getOrNull(1)
        return Pair(min?.toFloatOrNull(), max?.toFloatOrNull())
    }

    /**
     * find searches anywhere in the segment rather than anchoring, so a longer segment that
     * contains `baths-2` also matches.
     */
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean =
        Regex("baths-(\\d+(?:-\\d+)?)").find(pathSegment) != null

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        // `baths-2-4` splits into ["2","4"], giving (2.0, 4.0); any third part is ignored.
        val parts = pathSegment.removePrefix("baths-").split("-").filter { !it.isBlank() }
        if (parts.isNotEmpty()) {
            builder.filtersBuilder.apply {
                baths = parseBathsRange(parts)
            }
        }
    }
}
