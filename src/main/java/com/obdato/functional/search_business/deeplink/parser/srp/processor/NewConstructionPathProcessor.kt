/*
 * For segments that start with "shw-", do not end in a dash, and contain "nc", sets the builder's
 * waterfront flag to true.
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder

class NewConstructionPathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        // Here matches must fit the whole segment, unlike the find-based checks in other
        // processors.
        val regex = Regex("^shw-.*[^-]$")
        return regex.matches(pathSegment) && pathSegment.contains("nc")
    }

    override fun applyToBuilder(
        pathSegment: String,
        builder: SearchInputBuilder
    ) {
        builder.setHasWaterfront(true)
    }
}
