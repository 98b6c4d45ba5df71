/*
 * Sets a show flag or a hide flag for foreclosures on the builder's filters, depending on the
 * segment.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor

/**
 * Recognizes the foreclosure-filter URL segments:
 * - segments ending with "show-foreclosure" or "shw-fc" → show foreclosures
 * - "fc-hide" → hide foreclosures
 */
public class ForeclosurePathProcessor : SrpPathProcessor {
    /**
     * The show forms use endsWith, so any prefix such as `x-shw-fc` is accepted, while the hide
     * form must match exactly.
     */
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean =
        pathSegment.endsWith("show-foreclosure") || pathSegment.endsWith("shw-fc") || pathSegment == "fc-hide"

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        when {
            // The show rules are tested first; a segment matching neither branch leaves the
            // builder untouched.
            pathSegment.endsWith("show-foreclosure") || pathSegment.endsWith("shw-fc") -> {
                builder.filtersBuilder.showForeclosure = true
            }
            pathSegment == "fc-hide" -> {
                builder.filtersBuilder.hideForeclosure = true
            }
        }
    }
}
