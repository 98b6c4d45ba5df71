/*
 * Sets the near-me flag when the segment at path index 1 contains "near-me", as in
 * "/supercoolneighborhood-near-me". Segments at other indexes never match, and the rest of the
 * segment's text is ignored.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor

/*
SRP
GROUP EXAMPLES
/ppppooo-near-me:
/supercoolneighborhood-near-me
 */
class NearMePathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean =
        pathIndex == 1 && pathSegment.contains("near-me")

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        builder.filtersBuilder.nearMeSearch = true
    }
}
