/*
 * Flags a near-me search. Both methods accept null; getScore returns 200 when the path contains
 * near-me, and apply sets the near-me flag on the same test, skipping a null builder.
 */
package com.belvelix.realtor_core.javalib.search.processors

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor

class NearMePathProcessor : ISrpPathProcessor {

    override fun apply(path: String?, builder: SearchFilterBuilder?) {
        if (path?.contains(PathProcessorConstants.PATH_IDENTIFIER_NEAR_ME) == true && builder != null)
            builder.setNearMe(true)
    }

    override fun getScore(path: String?, pathIndex: Int): Int {
        return if (path?.contains(PathProcessorConstants.PATH_IDENTIFIER_NEAR_ME) == true) 200
        else 0
    }
}
