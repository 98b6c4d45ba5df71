/*
 * Turns on the new-construction filter for "shw-" segments that contain "nc" anywhere and do not
 * end in a hyphen, such as "shw-nc".
 */
package com.obdato.functional.deeplink.search.srp.processor.filters

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor

/*
/shw-nc
 */
class NewConstructionPathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        // Because of the ^ and $ anchors around .*, containsMatchIn has to match the whole segment
        // here.
        val pattern = Regex("^shw-.*[^-]$")
        return pattern.containsMatchIn(pathSegment) && pathSegment.contains("nc")
    }

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        builder.filtersBuilder.newConstruction = true
    }
}
