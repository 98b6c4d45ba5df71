/*
 * Ties each lot feature choice to a display label, a test-tag stem and a domain
 * LotPropertyFeatures value. The companion builds checkbox items in declaration order and converts
 * between domain values and labels in both directions. Each conversion is a linear search over
 * entries.
 */
package com.obdato.feature.search.presentation.model.propertyFeatures

import com.obdato.functional.search_business.domain.model.LotPropertyFeatures

enum class LotFeatures(val stringValue: String, val testTagCode: String, val moduleFeature: LotPropertyFeatures) {
    CITY_VIEW("City view", "search_lotFeatures_cityView", LotPropertyFeatures.CITY_VIEW),
    CORNER_LOT("Corner lot", "search_lotFeatures_cornerLot", LotPropertyFeatures.CORNER_LOT),
    CUL_DE_SAC("Cul-de-sac", "search_lotFeatures_culDeSac", LotPropertyFeatures.CUL_DE_SAC),
    GOLF_COURSE_LOT("Golf course lot", "search_lotFeatures_golfCourseLot", LotPropertyFeatures.GOLF_COURSE_LOT),
    GOLF_COURSE_VIEW("Golf course view", "search_lotFeatures_golfCourseView", LotPropertyFeatures.GOLF_COURSE_VIEW),
    HILL_OR_MOUNTAIN_VIEW("Hill or mountain view", "search_lotFeatures_hillOrMountainView", LotPropertyFeatures.HILL_OR_MOUNTAIN_VIEW),
    LAKE_VIEW("Lake view", "search_lotFeatures_lakeView", LotPropertyFeatures.LAKE_VIEW),
    OCEAN_VIEW("Ocean view", "search_lotFeatures_oceanView", LotPropertyFeatures.OCEAN_VIEW),
    RIVER_VIEW("River view", "search_lotFeatures_riverView", LotPropertyFeatures.RIVER_VIEW),
    WATERFRONT("Waterfront", "search_lotFeatures_waterfront", LotPropertyFeatures.WATERFRONT),
    WATER_VIEW("Water view", "search_lotFeatures_waterView", LotPropertyFeatures.WATER_VIEW);

    companion object {
        /**
         * Items keep declaration order, and each tag stem gets a suffix: CITY_VIEW yields
         * "search_lotFeatures_cityView_text" and "search_lotFeatures_cityView_checkbox".
         * isHomeFeature keeps its default of false.
         */
        fun buildPropertyFeatureItems(): List<PropertyFeatureItem> {
            return entries.map { feature ->
                PropertyFeatureItem(
                    text = feature.stringValue,
                    textTestTag = "${feature.testTagCode}_text",
                    checkBoxTestTag = "${feature.testTagCode}_checkbox"
                )
            }
        }

        /**
         * A null list returns null. Values with no matching entry are dropped, so the result can
         * be shorter than the input, and duplicates stay as they are.
         */
        fun getNamesForFeatures(lotFeatures: List<LotPropertyFeatures>?): List<String>? {
            return lotFeatures?.mapNotNull { features ->
                entries.find { it.moduleFeature == features }?.stringValue
            }
        }

        /**
         * Labels must match exactly, including case, so "city view" is dropped while "City view"
         * yields CITY_VIEW.
         */
        fun getFeaturesForNames(lotFeatures: List<String>?): List<LotPropertyFeatures>? {
            return lotFeatures?.mapNotNull { features ->
                entries.find { it.stringValue == features }?.moduleFeature
            }
        }
    }
}
