package com.obdato.functional.deeplink.search.srp.processor.filters

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus

/**
 * Parses the HOA (homeowners association dues) URL segment format:
 * `hoa-[value]` or `hoa-[value],known`
 *
 * Ignored for sold searches.
 * When value is "no" → noHOAValue = true.
 * When value is a numeric string → hoaMaxValue = value.toDouble().
 */
public class HOAFilterPathProcessor : SrpPathProcessor {
    /**
     * More than two comma parts yields an empty list, so nothing is applied.
     */
    private fun splitHoaParts(pathSegment: String): List<String> =
        pathSegment.removePrefix("hoa-").split(",").takeIf { it.size <= 2 } ?: emptyList()

    /**
     * Anchored whole-string match: `hoa-300,known` matches, but `hoa-300,other` and `xhoa-300` do
     * not.
     */
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean =
        Regex("^hoa-(?:\\d+|no)(?:,known)?\$").matches(pathSegment)

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        val parts = splitHoaParts(pathSegment)
        // The `,known` part is never read; `hoa-no,known` acts like `hoa-no`.
        val value = parts.firstOrNull()
        // Status is read when the segment is applied, so a SOLD status set afterwards does not
        // block it.
        if (value != null && builder.propertyStatus != SearchPropertyStatus.SOLD) {
            if (value == "no") {
                builder.filtersBuilder.noHOAValue = true
            } else if (value.toDoubleOrNull() != null) {
                builder.filtersBuilder.hoaMaxValue = value.toDouble()
            }
        }
    }
}
