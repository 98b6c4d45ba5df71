/*
 * Maps the builder-promotion path onto the filter. getScore gives 200 to any path that contains
 * the identifier, and apply sets promotion present plus status for_sale.
 */
package com.belvelix.realtor_core.javalib.search.processors

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor

class BuilderPromotionsPathProcessorImpl : ISrpPathProcessor{
    override fun apply(path: String, builder: SearchFilterBuilder) {
        // This requires an exact match, which is stricter than the substring test in getScore.
        if (path == PathProcessorConstants.PATH_IDENTIFIER_BUILDER_PROMOTIONS) {
            builder.setIsPromotionPresent(true)
            builder.setPropertyStatus(PropertyStatus.for_sale)
        }
    }

    override fun getScore(path: String, pathIndex: Int): Int {
        return if (path.contains(PathProcessorConstants.PATH_IDENTIFIER_BUILDER_PROMOTIONS)) 200
        else 0
    }
}
