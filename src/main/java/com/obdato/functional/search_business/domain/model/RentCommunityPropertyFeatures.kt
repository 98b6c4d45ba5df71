/*
 * Lists community features for rentals, each paired with the key the service uses.
 */
package com.obdato.functional.search_business.domain.model

enum class RentCommunityPropertyFeatures(
    val serviceKey: String
) {
    GARAGE_1_OR_MORE("garage_1_or_more"),
    SWIMMING_POOL("swimming_pool"),
    LAUNDRY_ROOM("laundry_room"),
    COMMUNITY_GYM("community_gym");

    companion object {
        /**
         * Matches exactly and with case, so an unknown key returns null.
         */
        fun fromServiceKey(serviceKey: String): RentCommunityPropertyFeatures? {
            return entries.find { it.serviceKey == serviceKey }
        }
    }
}
