/*
 * Translates a sale-listing property feature into the HomePropertyFeatures value used by the
 * search model, and returns null for any feature without a counterpart.
 */
package com.obdato.home.extensions

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyFeatureSale
import com.obdato.functional.search_business.domain.model.HomePropertyFeatures

/**
 * Converts the PropertyFeatureSale model to the HomePropertyFeatures model, or null when there is no match.
 */
internal fun PropertyFeatureSale.toHomePropertyFeatures(): HomePropertyFeatures? =
    when (this) {
        PropertyFeatureSale.basement -> HomePropertyFeatures.BASEMENT
        PropertyFeatureSale.den_or_office -> HomePropertyFeatures.DEN_OR_OFFICE
        PropertyFeatureSale.dining_room -> HomePropertyFeatures.DINING_ROOM
        // washer_dryer becomes LAUNDRY_ROOM. The names differ here, so look for both when changing
        // this pair.
        PropertyFeatureSale.washer_dryer -> HomePropertyFeatures.LAUNDRY_ROOM
        PropertyFeatureSale.family_room -> HomePropertyFeatures.FAMILY_ROOM
        PropertyFeatureSale.fireplace -> HomePropertyFeatures.FIREPLACE
        PropertyFeatureSale.game_room -> HomePropertyFeatures.GAME_ROOM
        PropertyFeatureSale.hardwood_floors -> HomePropertyFeatures.HARDWOOD_FLOORS
        // The plural horse_facilities maps to the singular HORSE_FACILITY.
        PropertyFeatureSale.horse_facilities -> HomePropertyFeatures.HORSE_FACILITY
        PropertyFeatureSale.pets_allowed -> HomePropertyFeatures.PETS_ALLOWED
        // swimming_pool maps to the shorter POOL.
        PropertyFeatureSale.swimming_pool -> HomePropertyFeatures.POOL
        PropertyFeatureSale.spa_or_hot_tub -> HomePropertyFeatures.SPA_OR_HOT_TUB
        else -> null

    }
