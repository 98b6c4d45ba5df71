/*
 * Marks a search as wanting 3D tours. getScore gives 200 to any path containing matterport, 3d or
 * three-d, and apply ignores the path and sets isMatterport unless the builder is already flagged
 * as recently sold.
 */
package com.belvelix.realtor_core.javalib.search.processors

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor

class ThreeDTourPathProcessor : ISrpPathProcessor {
    override fun apply(path: String, builder: SearchFilterBuilder) {
        if (builder.isRecentlySold != null && builder.isRecentlySold) return
        builder.isMatterport = true
    }

    override fun getScore(path: String, pathIndex: Int): Int {
        return if (path.contains(PathProcessorConstants.PATH_IDENTIFIER_MATTERPORT) ||
            path.contains(PathProcessorConstants.PATH_IDENTIFIER_3D) ||
            path.contains(PathProcessorConstants.PATH_IDENTIFIER_3D_RENTAL)
        ) {
            200
        } else {
            0
        }
    }
}
