/*
 * Maps the 55+ community segments onto two independent flags, one to show and one to hide, on the
 * builder's filters.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor

/**
 * Handles the 55+ community filter segments: `show-55-plus`, `55p-hide` and
 * segments that start with `shw-` and end with `55p`.
 */
public class Community55PlusProcessor : SrpPathProcessor {
    /**
     * A segment needs both the `shw-` prefix and the `55p` suffix, so `shw-55p` qualifies but
     * `shw-55` does not.
     */
    private fun isCommunity55PlusSegment(segment: String): Boolean {
        if (!segment.startsWith("shw-")) {
            return false
        }
        return segment.endsWith("55p")
    }

    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean =
        pathSegment == "show-55-plus" || pathSegment == "55p-hide" || isCommunity55PlusSegment(pathSegment)

    /**
     * The show rules are checked first, and a segment matching neither branch leaves the builder
     * unchanged.
     */
    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        when {
            pathSegment == "show-55-plus" || isCommunity55PlusSegment(pathSegment) -> {
                builder.filtersBuilder.showCommunity55Plus = true
            }
            pathSegment == "55p-hide" -> {
                builder.filtersBuilder.hideCommunity55Plus = true
            }
        }
    }
}
