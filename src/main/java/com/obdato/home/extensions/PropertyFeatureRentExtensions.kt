package com.obdato.home.extensions

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyFeatureRent
import com.obdato.functional.search_business.domain.model.RentCommunityPropertyFeatures
import com.obdato.functional.search_business.domain.model.RentHomePropertyFeatures

/**
 * Converts the PropertyFeatureRent model to the RentCommunityPropertyFeatures model, or null when there is no match.
 */
internal fun PropertyFeatureRent.toRentCommunityPropertyFeatures(): RentCommunityPropertyFeatures? =
    when (this) {
        // Rent features are split across two targets. A value maps in at most one of these two
        // functions, and one listed in neither gives null from both.
        PropertyFeatureRent.garage_1_or_more -> RentCommunityPropertyFeatures.GARAGE_1_OR_MORE
        PropertyFeatureRent.swimming_pool -> RentCommunityPropertyFeatures.SWIMMING_POOL
        PropertyFeatureRent.laundry_room -> RentCommunityPropertyFeatures.LAUNDRY_ROOM
        PropertyFeatureRent.community_gym -> RentCommunityPropertyFeatures.COMMUNITY_GYM
        else -> null
    }

/**
 * Converts the PropertyFeatureRent model to the RentHomePropertyFeatures model, or null when there is no match.
 */
internal fun PropertyFeatureRent.toRentHomePropertyFeatures(): RentHomePropertyFeatures? =
    when (this) {
        // Only these two values are home features. Everything else, including the community ones
        // above, gives null here.
        PropertyFeatureRent.washer_dryer -> RentHomePropertyFeatures.WASHER_DRYER
        PropertyFeatureRent.central_air -> RentHomePropertyFeatures.CENTRAL_AIR
        else -> null
    }
