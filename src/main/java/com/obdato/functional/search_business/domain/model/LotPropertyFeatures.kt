/*
 * Lists lot features by service key, grouped into lot placement features and view features, and
 * resolves a key back to its constant.
 */
package com.obdato.functional.search_business.domain.model

enum class LotPropertyFeatures(val serviceKey: String) {

    CORNER_LOT("corner_lot"),
    CUL_DE_SAC("cul_de_sac"),
    WATERFRONT("waterfront"),

    CITY_VIEW("city_view"),
    GOLF_COURSE_VIEW("golf_course_view"),
    GOLF_COURSE_LOT("golf_course_lot"),
    HILL_OR_MOUNTAIN_VIEW("hill_or_mountain_view"),
    LAKE_VIEW("lake_view"),
    OCEAN_VIEW("ocean_view"),
    RIVER_VIEW("river_view"),
    WATER_VIEW("water_view");

    companion object {
        /**
         * Unlike the suggestion enums, there is no fallback constant: an unmatched key yields
         * null, so callers must handle the missing case.
         */
        fun fromServiceKey(serviceKey: String): LotPropertyFeatures? =
            entries.firstOrNull {
                it.serviceKey == serviceKey
            }
    }
}
