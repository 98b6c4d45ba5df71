/*
 * Maps community amenities to the string keys a service uses, and looks an amenity up again from
 * such a key.
 */
package com.obdato.functional.search_business.domain.model

/**
 * A key need not follow the constant name: COMMUNITY_FIFTY_PLUS uses senior_community.
 */
enum class CommunityPropertyFeatures(val serviceKey: String) {
    COMMUNITY_FIFTY_PLUS("senior_community"),
    COMMUNITY_BOAT_FACILITIES("community_boat_facilities"),
    COMMUNITY_CLUBHOUSE("community_clubhouse"),
    COMMUNITY_DOORMAN("community_doorman"),
    COMMUNITY_ELEVATOR("community_elevator"),
    COMMUNITY_GOLF_COURSE("community_golf"),
    COMMUNITY_GYM("community_gym"),
    COMMUNITY_HORSE_FACILITIES("community_horse_facilities"),
    COMMUNITY_OUTDOOR_SPACE("community_outdoor_space"),
    COMMUNITY_PARKS("community_park"),
    COMMUNITY_SECURITY_FEATURES("community_security_features"),
    COMMUNITY_SPA_OR_HOT_TUB("community_spa_or_hot_tub"),
    COMMUNITY_SWIMMING_POOLS("community_swimming_pool"),
    COMMUNITY_TENNIS_COURTS("community_tennis_court"),
    /**
     * This key lacks the community_ prefix and equals HomePropertyFeatures.LAUNDRY_ROOM's key, so
     * the bare key alone cannot tell the two apart.
     */
    COMMUNITY_LAUNDRY_ROOM("laundry_room"),
    COMMUNITY_RECREATION_FACILITIES("recreation_facilities");

    companion object {
        /**
         * Scans entries in declaration order and returns the first whose key matches exactly, case
         * included; an unlisted key such as "community_pool" gives null.
         */
        fun findByServiceKey(serviceKey: String): CommunityPropertyFeatures? {
            return entries.find { it.serviceKey == serviceKey }
        }
    }
}
