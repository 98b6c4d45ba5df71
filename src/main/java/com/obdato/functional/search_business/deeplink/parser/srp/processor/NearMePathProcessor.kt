/*
 * When the second path segment contains "near-me", sets the builder's new-construction flag to
 * true.
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder

class NearMePathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        // Only index 1 is checked, so the same text elsewhere in the path is ignored.
        return pathIndex == 1 && pathSegment.contains("near-me")
    }

    override fun applyToBuilder(
        pathSegment: String,
        builder: SearchInputBuilder
    ) {
        builder.setNewConstruction(true)
    }
}
