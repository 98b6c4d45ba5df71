/*
 * Reads a state name from the segment at path index 1, turning hyphens into spaces, and stores the
 * state code that StateNameUtil returns.
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.belvelix.realtor_core.javalib.utils.StateNameUtil
import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder
import kotlin.text.Regex

internal class StatePathProcessor : SrpPathProcessor {
    /**
     * Together the two patterns accept any segment made only of ASCII letters and hyphens,
     * including an empty one. Segments containing near-me are excluded.
     */
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        // A state is only expected at path index 1
        return pathIndex == 1 && !pathSegment.contains("near-me") &&
            (Regex("^[a-zA-Z-]*-[a-zA-Z]*").matches(pathSegment) || Regex("^[a-zA-Z-]*").matches(pathSegment))
    }

    override fun applyToBuilder(pathSegment: String, builder: SearchInputBuilder) {
        val parts = pathSegment.split("-").filter { it.isNotBlank() }
        val stateInput = parts.joinToString(" ")
        // new-york becomes new york before lookup. A null result leaves stateCode unset.
        StateNameUtil.stateCodeFromName(stateInput)?.let {
            builder.stateCode(it)
        }
    }
}
