package com.obdato.functional.deeplink.search.srp.processor.filters

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.util.DaysOnRealtor

/**
 * Parses the "days on Realtor" (listing age) filter URL segment format: `dom-{days}`.
 * The first value after the prefix is resolved with [DaysOnRealtor.fromDaysString].
 */
public class DaysOnRealtorProcessor : SrpPathProcessor {
    /**
     * find() is unanchored, so the pattern may appear anywhere in the segment.
     */
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean =
        Regex("dom-(\\d+)").find(pathSegment) != null

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        // `dom-7-30` gives ["7", "30"], and only "7" is passed on.
        val parts = pathSegment.removePrefix("dom-").split("-").filter { !it.isBlank() }
        if (parts.isNotEmpty()) {
            builder.filtersBuilder.apply {
                // This indexing is guarded by the isNotEmpty check above.
                daysOnRealtor = DaysOnRealtor.fromDaysString(parts[0])
            }
        }
    }
}
