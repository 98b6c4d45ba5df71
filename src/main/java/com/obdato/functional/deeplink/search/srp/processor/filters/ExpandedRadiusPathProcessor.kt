package com.obdato.functional.deeplink.search.srp.processor.filters

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor

/**
 * Parses the expanded-radius filter URL segment format: `radius-{n}`.
 * - `radius-30` sets expandedRadius=30; only the first value after the prefix is used
 */
public class ExpandedRadiusPathProcessor : SrpPathProcessor {
    /**
     * find() is unanchored, so the pattern may appear anywhere in the segment.
     */
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean =
        Regex("radius-(\\d+)").find(pathSegment) != null

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        // `radius-30-5` gives 30. A non-numeric first part assigns null and does not leave the old
        // value in place.
        val parts = pathSegment.removePrefix("radius-").split("-").filter { !it.isBlank() }
        if (parts.isNotEmpty()) {
            builder.filtersBuilder.apply {
                expandedRadius = parts.firstOrNull()?.toIntOrNull()
            }
        }
    }
}
