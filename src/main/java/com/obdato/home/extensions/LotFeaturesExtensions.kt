/*
 * Maps each supported LotFeature constant to the LotPropertyFeatures value with the same meaning.
 * Any other lot feature gives null, so callers have to drop or handle those results.
 */
package com.obdato.home.extensions

import com.belvelix.realtor_core.javalib.model.domain.enums.LotFeature
import com.obdato.functional.search_business.domain.model.LotPropertyFeatures

/**
 * Converts the LotFeature model to the LotPropertyFeatures model, or null when there is no match.
 */
internal fun LotFeature.toLotPropertyFeatures(): LotPropertyFeatures? =
    when (this) {
        // Ten constants are mapped. A new LotFeature needs a branch here, or it silently becomes
        // null.
        LotFeature.corner_lot -> LotPropertyFeatures.CORNER_LOT
        LotFeature.cul_de_sac -> LotPropertyFeatures.CUL_DE_SAC
        LotFeature.waterfront -> LotPropertyFeatures.WATERFRONT
        LotFeature.city_view -> LotPropertyFeatures.CITY_VIEW
        LotFeature.golf_course_view -> LotPropertyFeatures.GOLF_COURSE_VIEW
        LotFeature.hill_or_mountain_view -> LotPropertyFeatures.HILL_OR_MOUNTAIN_VIEW
        LotFeature.lake_view -> LotPropertyFeatures.LAKE_VIEW
        LotFeature.ocean_view -> LotPropertyFeatures.OCEAN_VIEW
        LotFeature.river_view -> LotPropertyFeatures.RIVER_VIEW
        // Every pair shown differs only in letter case.
        LotFeature.water_view -> LotPropertyFeatures.WATER_VIEW
        else -> null
    }
