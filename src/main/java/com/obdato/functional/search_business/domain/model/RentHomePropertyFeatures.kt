/*
 * Lists home features for rentals, each paired with the key the service uses.
 */
package com.obdato.functional.search_business.domain.model

enum class RentHomePropertyFeatures(
    val serviceKey: String
) {
    WASHER_DRYER("washer_dryer"),
    CENTRAL_AIR("central_air"),
    DISHWASHER("dishwasher"),
    FURNISHED("furnished");

    companion object {
        /**
         * Matches exactly and with case, returning null when no entry matches.
         */
        fun fromServiceKey(serviceKey: String): RentHomePropertyFeatures? {
            return entries.find { it.serviceKey == serviceKey }
        }
    }
}
