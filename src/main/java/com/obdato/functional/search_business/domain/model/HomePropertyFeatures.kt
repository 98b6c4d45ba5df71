/*
 * Maps home features to the string keys a service uses, with a lookup from a key back to its
 * feature.
 */
package com.obdato.functional.search_business.domain.model

/**
 * A key can differ from its constant name: POOL uses swimming_pool and ACCESSIBILITY_FEATURES uses
 * disability_features.
 */
enum class HomePropertyFeatures(val serviceKey: String) {
    ACCESSIBILITY_FEATURES("disability_features"),
    BASEMENT("basement"),
    CARPORT("carport"),
    CENTRAL_AIR("central_air"),
    CENTRAL_HEAT("central_heat"),
    DEN_OR_OFFICE("den_or_office"),
    DINING_ROOM("dining_room"),
    DISHWASHER("dishwasher"),
    ENERGY_EFFICIENT("energy_efficient"),
    ELEVATOR("elevator"),
    FAMILY_ROOM("family_room"),
    FIREPLACE("fireplace"),
    FORCED_AIR("forced_air"),
    FURNISHED("furnished"),
    GAME_ROOM("game_room"),
    HARDWOOD_FLOORS("hardwood_floors"),
    HORSE_FACILITY("horse_facilities"),
    LAUNDRY_ROOM("laundry_room"),
    PETS_ALLOWED("pets_allowed"),
    POOL("swimming_pool"),
    RV_OR_BOAT_PARKING("rv_or_boat_parking"),
    SPA_OR_HOT_TUB("spa_or_hot_tub");

    companion object {
        /**
         * Returns the first entry whose key matches exactly, or null if none does. A key shared
         * with CommunityPropertyFeatures, such as laundry_room, resolves here to this enum's
         * entry.
         */
        fun findByServiceKey(serviceKey: String): HomePropertyFeatures? {
            return entries.find { it.serviceKey == serviceKey }
        }
    }
}
