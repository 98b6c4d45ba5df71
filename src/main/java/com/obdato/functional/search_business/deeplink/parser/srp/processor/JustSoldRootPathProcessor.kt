/*
 * Sets the property status to SOLD for segments that begin with "soldhomeprices" or
 * "show-recently-sold", ignoring case, or that end with "-rs".
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus

class JustSoldRootPathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        // The "-rs" suffix check is case-sensitive, unlike the two prefix checks, and a segment at
        // any index can match.
        return pathSegment.startsWith("soldhomeprices", ignoreCase = true)
                || pathSegment.startsWith("show-recently-sold", ignoreCase = true)
                || pathSegment.endsWith("-rs")
    }

    override fun applyToBuilder(
        pathSegment: String,
        builder: SearchInputBuilder
    ) {
        builder.setPropertyStatus(SearchPropertyStatus.SOLD)
    }
}
