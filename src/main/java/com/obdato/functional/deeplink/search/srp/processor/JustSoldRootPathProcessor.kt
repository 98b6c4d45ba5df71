/*
 * Sets the search status to sold when a path segment names a recently sold page. The two fixed
 * names are compared ignoring case, but the suffix and prefix checks are case-sensitive.
 */
package com.obdato.functional.deeplink.search.srp.processor

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus

class JustSoldRootPathProcessor : SrpPathProcessor {

    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        return pathSegment.equals("soldhomeprices", ignoreCase = true) ||
            pathSegment.equals("show-recently-sold", ignoreCase = true) ||
            pathSegment.endsWith("-rs") ||
            pathSegment.isRecentlySoldSegment()
    }

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        builder.propertyStatus = SearchPropertyStatus.SOLD
    }

    private fun String.isRecentlySoldSegment(): Boolean {
        // Catches "-rs" away from the end, such as "shw-a-rs-b", which the endsWith check misses.
        return startsWith("shw-") && contains("-rs")
    }
}
