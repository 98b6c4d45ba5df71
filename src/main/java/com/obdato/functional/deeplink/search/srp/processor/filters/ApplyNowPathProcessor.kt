/*
 * Turns one exact path segment into a boolean filter flag on the shared SearchInputBuilder.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor

/**
 * Matches the literal "rental-applications-ALL" segment and enables the "Apply Now" filter.
 */
public class ApplyNowPathProcessor : SrpPathProcessor {
    /**
     * Surrounding whitespace is trimmed, but the comparison stays case-sensitive.
     */
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean =
        pathSegment.trim() == "rental-applications-ALL"

    /**
     * The segment text is not read again; a match only switches the flag on.
     */
    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        builder.filtersBuilder.acceptsApplications = true
    }
}
