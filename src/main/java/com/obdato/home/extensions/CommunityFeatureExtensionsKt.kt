/*
 * Translates community feature enum values into the search model's community property features,
 * for use when buy search filters are built. Any value without a listed counterpart maps to null.
 */
package com.obdato.home.extensions

import com.belvelix.realtor_core.javalib.model.domain.enums.CommunityFeature
import com.obdato.functional.search_business.domain.model.CommunityPropertyFeatures

/**
 * Returns null for every value not listed here. The caller's mapNotNull then drops it, so such a
 * feature does not appear in the search filters.
 */
fun CommunityFeature.toCommunityPropertyFeatures(): CommunityPropertyFeatures? {
    return when (this) {
        CommunityFeature.community_security_features -> CommunityPropertyFeatures.COMMUNITY_SECURITY_FEATURES
        CommunityFeature.community_clubhouse -> CommunityPropertyFeatures.COMMUNITY_CLUBHOUSE
        CommunityFeature.community_golf -> CommunityPropertyFeatures.COMMUNITY_GOLF_COURSE
        CommunityFeature.senior_community -> CommunityPropertyFeatures.COMMUNITY_FIFTY_PLUS
        CommunityFeature.community_park -> CommunityPropertyFeatures.COMMUNITY_PARKS
        CommunityFeature.community_tennis_court -> CommunityPropertyFeatures.COMMUNITY_TENNIS_COURTS
        CommunityFeature.community_swimming_pool -> CommunityPropertyFeatures.COMMUNITY_SWIMMING_POOLS
        CommunityFeature.community_horse_facilities -> CommunityPropertyFeatures.COMMUNITY_HORSE_FACILITIES
        CommunityFeature.community_boat_facilities -> CommunityPropertyFeatures.COMMUNITY_BOAT_FACILITIES
        CommunityFeature.community_spa_or_hot_tub -> CommunityPropertyFeatures.COMMUNITY_SPA_OR_HOT_TUB
        CommunityFeature.recreation_facilities -> CommunityPropertyFeatures.COMMUNITY_RECREATION_FACILITIES
        else -> null
    }
}
