/*
 * Lists the home features offered in the search filters. Each entry pairs a display label and a
 * test-tag base with its domain HomePropertyFeatures value. The companion turns the entries into
 * checkbox items and converts between domain values and labels, both ways, by scanning the
 * entries. Some labels, such as "Elevator" and "Laundry room", also appear in CommunityFeatures.
 * Each enum searches only its own entries, so the enum the caller picks decides which domain type
 * a label resolves to.
 */
package com.obdato.feature.search.presentation.model.propertyFeatures

import com.obdato.functional.search_business.domain.model.HomePropertyFeatures

/**
 * stringValue is both the shown text and the key that toModuleFeatures matches on, so labels must
 * stay unique within this enum. testTagCode is the prefix for the generated test tags.
 */
enum class HomeFeatures(
    val stringValue: String,
    val testTagCode: String,
    val moduleFeature: HomePropertyFeatures
) {
    ACCESSIBILITY_FEATURES(
        stringValue = "Accessibility features",
        testTagCode = "search_homeFeatures_accessibilityFeatures",
        moduleFeature = HomePropertyFeatures.ACCESSIBILITY_FEATURES
    ),
    BASEMENT(
        stringValue = "Basement",
        testTagCode = "search_homeFeatures_basement",
        moduleFeature = HomePropertyFeatures.BASEMENT
    ),
    CARPORT(
        stringValue = "Carport",
        testTagCode = "search_homeFeatures_carport",
        moduleFeature = HomePropertyFeatures.CARPORT
    ),
    CENTRAL_AIR(
        stringValue = "Central air",
        testTagCode = "search_homeFeatures_centralAir",
        moduleFeature = HomePropertyFeatures.CENTRAL_AIR
    ),
    CENTRAL_HEAT(
        stringValue = "Central heat",
        testTagCode = "search_homeFeatures_centralHeat",
        moduleFeature = HomePropertyFeatures.CENTRAL_HEAT
    ),
    DEN_OR_OFFICE(
        stringValue = "Den or office",
        testTagCode = "search_homeFeatures_denOrOffice",
        moduleFeature = HomePropertyFeatures.DEN_OR_OFFICE
    ),
    DINING_ROOM(
        stringValue = "Dining room",
        testTagCode = "search_homeFeatures_dinningRoom",
        moduleFeature = HomePropertyFeatures.DINING_ROOM
    ),
    DISHWASHER(
        stringValue = "Dishwasher",
        testTagCode = "search_homeFeatures_dishwasher",
        moduleFeature = HomePropertyFeatures.DISHWASHER
    ),
    ELEVATOR(
        stringValue = "Elevator",
        testTagCode = "search_homeFeatures_elevator",
        moduleFeature = HomePropertyFeatures.ELEVATOR
    ),
    ENERGY_EFFICIENT(
        stringValue = "Energy efficient",
        testTagCode = "search_homeFeatures_energyEfficient",
        moduleFeature = HomePropertyFeatures.ENERGY_EFFICIENT
    ),
    FAMILY_ROOM(
        stringValue = "Family room",
        testTagCode = "search_homeFeatures_familyRoom",
        moduleFeature = HomePropertyFeatures.FAMILY_ROOM
    ),
    FIREPLACE(
        stringValue = "Fireplace",
        testTagCode = "search_homeFeatures_fireplace",
        moduleFeature = HomePropertyFeatures.FIREPLACE
    ),
    FORCED_AIR(
        stringValue = "Forced air",
        testTagCode = "search_homeFeatures_forcedAir",
        moduleFeature = HomePropertyFeatures.FORCED_AIR
    ),
    FURNISHED(
        stringValue = "Furnished",
        testTagCode = "search_homeFeatures_furnished",
        moduleFeature = HomePropertyFeatures.FURNISHED
    ),
    GAME_ROOM(
        stringValue = "Game room",
        testTagCode = "search_homeFeatures_gameRoom",
        moduleFeature = HomePropertyFeatures.GAME_ROOM
    ),
    HARDWOOD_FLOORS(
        stringValue = "Hardwood floors",
        testTagCode = "search_homeFeatures_hardwoodFloors",
        moduleFeature = HomePropertyFeatures.HARDWOOD_FLOORS
    ),
    HORSE_FACILITY(
        stringValue = "Horse facility",
        testTagCode = "search_homeFeatures_horseFacility",
        moduleFeature = HomePropertyFeatures.HORSE_FACILITY
    ),
    LAUNDRY_ROOM(
        stringValue = "Laundry room",
        testTagCode = "search_homeFeatures_laundryRoom",
        moduleFeature = HomePropertyFeatures.LAUNDRY_ROOM
    ),
    PETS_ALLOWED(
        stringValue = "Pets allowed",
        testTagCode = "search_homeFeatures_petsAllowed",
        moduleFeature = HomePropertyFeatures.PETS_ALLOWED
    ),
    POOL(
        stringValue = "Pool",
        testTagCode = "search_homeFeatures_pool",
        moduleFeature = HomePropertyFeatures.POOL
    ),
    /**
     * Labels here mix casing, as in "RV or Boat Parking" and "Spa or Hot Tub". The lookup compares
     * exactly, so callers must hand them back unchanged.
     */
    RV_OR_BOAT_PARKING(
        stringValue = "RV or Boat Parking",
        testTagCode = "search_homeFeatures_rvOrBoatParking",
        moduleFeature = HomePropertyFeatures.RV_OR_BOAT_PARKING
    ),
    SPA_OR_HOT_TUB(
        stringValue = "Spa or Hot Tub",
        testTagCode = "search_homeFeatures_spaOrHotTub",
        moduleFeature = HomePropertyFeatures.SPA_OR_HOT_TUB
    );

    companion object {
        /**
         * Entries are emitted in declaration order. For example, POOL becomes the text "Pool" with
         * the tags search_homeFeatures_pool_text and search_homeFeatures_pool_checkbox.
         */
        fun toPropertyFeatureItems(): List<PropertyFeatureItem> {
            return entries.map { type ->
                PropertyFeatureItem(
                    text = type.stringValue,
                    textTestTag = "${type.testTagCode}_text",
                    checkBoxTestTag = "${type.testTagCode}_checkbox"
                )
            }
        }

        /**
         * Null input returns null. Each domain value is looked up in turn, and values with no
         * entry are skipped. An empty list gives an empty list, not null.
         */
        fun toLabels(homeFeatures: List<HomePropertyFeatures>?): List<String>? {
            return homeFeatures?.mapNotNull { feature ->
                entries.firstOrNull { it.moduleFeature == feature }?.stringValue
            }
        }

        /**
         * Matches labels exactly and case-sensitively. For example, ["Pool", "pool"] yields only
         * [POOL], and an unknown label is silently dropped.
         */
        fun toModuleFeatures(homeFeatures: List<String>?): List<HomePropertyFeatures>? {
            return homeFeatures?.mapNotNull { label ->
                entries.firstOrNull { it.stringValue == label }?.moduleFeature
            }
        }
    }
}
