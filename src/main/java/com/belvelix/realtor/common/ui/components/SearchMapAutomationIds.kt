/*
 * Holds string constants used as automation IDs that tag pins on the search map. The top-level
 * constants name the default and small pins for each listing type as full literals. SchoolsPinMaps
 * builds its IDs by prefixing BASE_AUTOMATION_ID_MAP. MapPinsIds holds only suffixes that end in
 * the shared "_marker" tail and carry no "search_mapView_" prefix of their own.
 */
package com.belvelix.realtor.common.ui.components

object SearchMapAutomationIds {
    /**
     * These six IDs write the "search_mapView_" text literally instead of using
     * BASE_AUTOMATION_ID_MAP, so changing that prefix leaves them unchanged.
     */
    const val AUTOMATION_ID_FOR_SALE_MAP_DEFAULT_PIN = "search_mapView_forSaleDefaultPin"
    const val AUTOMATION_ID_FOR_RENT_MAP_DEFAULT_PIN = "search_mapView_forRentDefaultPin"
    const val AUTOMATION_ID_JUST_SOLD_MAP_DEFAULT_PIN = "search_mapView_justSoldDefaultPin"
    const val AUTOMATION_ID_FOR_SALE_MAP_SMALL_PIN = "search_mapView_forSaleSmallPin"
    const val AUTOMATION_ID_FOR_RENT_MAP_SMALL_PIN = "search_mapView_forRentSmallPin"
    const val AUTOMATION_ID_JUST_SOLD_MAP_SMALL_PIN = "search_mapView_justSoldSmallPin"
    /**
     * This is a compile-time constant, so it can be interpolated into the const values of
     * SchoolsPinMaps.
     */
    const val BASE_AUTOMATION_ID_MAP = "search_mapView_"

    /**
     * Automation IDs for Schools pins on search map
     */
    object SchoolsPinMaps {
        /**
         * This resolves to "search_mapView_SchoolPin_marker"; each Selected variant inserts
         * "Selected" before "_marker".
         */
        const val MAP_PIN_SCHOOL_DEFAULT = "${BASE_AUTOMATION_ID_MAP}SchoolPin_marker"
        const val MAP_PIN_SCHOOL_DEFAULT_SELECTED = "${BASE_AUTOMATION_ID_MAP}SchoolPinSelected_marker"
        const val MAP_PIN_SCHOOL_DISTRICT_SMALL = "${BASE_AUTOMATION_ID_MAP}SchoolDistrictPin_marker"
        const val MAP_PIN_SCHOOL_DISTRICT_SMALL_SELECTED = "${BASE_AUTOMATION_ID_MAP}SchoolDistrictPinSelected_marker"
    }

    /**
     * Automation IDs for pins on search map
     */
    object MapPinsIds {
        /**
         * This is the shared tail for every pin ID in this object; each constant below is a state
         * word joined to it, e.g. "Saved" + "_marker" gives "Saved_marker".
         */
        const val AUTOMATION_ID_MAP_PIN = "_marker"

        const val AUTOMATION_ID_MAP_PIN_DEFAULT_MULTIPLE_PIN = "MultiplePin" + AUTOMATION_ID_MAP_PIN
        const val AUTOMATION_ID_MAP_PIN_DEFAULT_REDUCED = "Reduced" + AUTOMATION_ID_MAP_PIN
        const val AUTOMATION_ID_MAP_PIN_DEFAULT_COMMUNITY_PIN = "CommunityPin" + AUTOMATION_ID_MAP_PIN
        const val AUTOMATION_ID_MAP_PIN_SAVED = "Saved" + AUTOMATION_ID_MAP_PIN
        const val AUTOMATION_ID_MAP_PIN_VIEWED = "Viewed" + AUTOMATION_ID_MAP_PIN

        /**
         * Combined states join their words in a fixed order after any pin-type word: Saved, then
         * Viewed, then Selected, as in "SavedViewedSelected_marker".
         */
        const val AUTOMATION_ID_MAP_PIN_SELECTED = "Selected" + AUTOMATION_ID_MAP_PIN
        const val AUTOMATION_ID_MAP_PIN_SAVED_VIEWED = "SavedViewed" + AUTOMATION_ID_MAP_PIN
        const val AUTOMATION_ID_MAP_PIN_SAVED_SELECTED = "SavedSelected" + AUTOMATION_ID_MAP_PIN
        const val AUTOMATION_ID_MAP_PIN_VIEWED_SELECTED = "ViewedSelected" + AUTOMATION_ID_MAP_PIN
        const val AUTOMATION_ID_MAP_PIN_SAVED_VIEWED_SELECTED = "SavedViewedSelected" + AUTOMATION_ID_MAP_PIN
        const val AUTOMATION_ID_MAP_PIN_DEFAULT_MULTIPLE_PIN_SELECTED = "MultiplePinSelected" + AUTOMATION_ID_MAP_PIN
        const val AUTOMATION_ID_MAP_PIN_DEFAULT_MULTIPLE_PIN_VIEWED = "MultiplePinViewed" + AUTOMATION_ID_MAP_PIN
        const val AUTOMATION_ID_MAP_PIN_DEFAULT_MULTIPLE_PIN_VIEWED_SELECTED = "MultiplePinViewedSelected" + AUTOMATION_ID_MAP_PIN

        /**
         * Reduced combinations keep that order with Reduced after Saved and before Viewed, so a
         * saved, reduced, viewed, selected pin is "SavedReducedViewedSelected_marker" and not any
         * other permutation.
         */
        const val AUTOMATION_ID_MAP_PIN_DEFAULT_REDUCED_VIEWED = "ReducedViewed" + AUTOMATION_ID_MAP_PIN
        const val AUTOMATION_ID_MAP_PIN_DEFAULT_REDUCED_SELECTED = "ReducedSelected" + AUTOMATION_ID_MAP_PIN
        const val AUTOMATION_ID_MAP_PIN_DEFAULT_REDUCED_VIEWED_SELECTED = "ReducedViewedSelected" + AUTOMATION_ID_MAP_PIN
        const val AUTOMATION_ID_MAP_PIN_DEFAULT_SAVED_REDUCED = "SavedReduced" + AUTOMATION_ID_MAP_PIN
        const val AUTOMATION_ID_MAP_PIN_DEFAULT_SAVED_REDUCED_VIEWED = "SavedReducedViewed" + AUTOMATION_ID_MAP_PIN
        const val AUTOMATION_ID_MAP_PIN_DEFAULT_SAVED_REDUCED_SELECTED = "SavedReducedSelected" + AUTOMATION_ID_MAP_PIN
        const val AUTOMATION_ID_MAP_PIN_DEFAULT_SAVED_REDUCED_VIEWED_SELECTED = "SavedReducedViewedSelected" + AUTOMATION_ID_MAP_PIN
        const val AUTOMATION_ID_MAP_PIN_DEFAULT_COMMUNITY_PIN_SELECTED = "CommunityPinSelected" + AUTOMATION_ID_MAP_PIN
    }

}
