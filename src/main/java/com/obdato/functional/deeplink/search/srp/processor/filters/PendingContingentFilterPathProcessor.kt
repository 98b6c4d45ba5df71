/*
 * Sets the pending-contingent flag only when the segment is exactly "pnd-hide". There is no
 * trimming, prefix matching or case folding.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor

/*
/pnd-hide:
 */
class PendingContingentFilterPathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        return pathSegment == "pnd-hide"
    }

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        builder.filtersBuilder.pendingContingent = true
    }
}
