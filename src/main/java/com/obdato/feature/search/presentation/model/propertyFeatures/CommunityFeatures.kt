/*
 * Lists the community features offered in the search filters. Each entry ties a display label and
 * a test-tag base to its domain CommunityPropertyFeatures value. The companion builds checkbox
 * items for the UI and converts between domain values and labels in both directions, using a
 * linear search over the entries. Because labels serve as the key when UI selections are turned
 * back into domain values, each stringValue here must stay distinct. firstOrNull would silently
 * resolve a duplicate label to the first entry.
 */
package com.obdato.feature.search.presentation.model.propertyFeatures

import com.obdato.functional.search_business.domain.model.CommunityPropertyFeatures

/**
 * stringValue is both the on-screen text and the lookup key in toModuleFeatures. testTagCode is a
 * base that gets the _text or _checkbox suffix.
 */
enum class CommunityFeatures(
    val stringValue: String,
    val testTagCode: String,
    val moduleFeature: CommunityPropertyFeatures
) {
    COMMUNITY_FIFTY_PLUS(
        stringValue = "55+ community",
        testTagCode = "search_communityFeatures_fiftyPlus",
        moduleFeature = CommunityPropertyFeatures.COMMUNITY_FIFTY_PLUS
    ),
    COMMUNITY_BOAT_FACILITIES(
        stringValue = "Boat facilities",
        testTagCode = "search_communityFeatures_boatFacilities",
        moduleFeature = CommunityPropertyFeatures.COMMUNITY_BOAT_FACILITIES
    ),
    COMMUNITY_CLUBHOUSE(
        stringValue = "Clubhouse",
        testTagCode = "search_communityFeatures_clubhouse",
        moduleFeature = CommunityPropertyFeatures.COMMUNITY_CLUBHOUSE
    ),
    COMMUNITY_DOORMAN(
        stringValue = "Doorman",
        testTagCode = "search_communityFeatures_doorman",
        moduleFeature = CommunityPropertyFeatures.COMMUNITY_DOORMAN
    ),
    COMMUNITY_ELEVATOR(
        stringValue = "Elevator",
        testTagCode = "search_communityFeatures_elevator",
        moduleFeature = CommunityPropertyFeatures.COMMUNITY_ELEVATOR
    ),
    COMMUNITY_GOLF_COURSE(
        stringValue = "Golf course",
        testTagCode = "search_communityFeatures_golfCourse",
        moduleFeature = CommunityPropertyFeatures.COMMUNITY_GOLF_COURSE
    ),
    COMMUNITY_GYM(
        stringValue = "Gym",
        testTagCode = "search_communityFeatures_gym",
        moduleFeature = CommunityPropertyFeatures.COMMUNITY_GYM
    ),
    COMMUNITY_HORSE_FACILITIES(
        stringValue = "Horse facilities",
        testTagCode = "search_communityFeatures_horseFacilities",
        moduleFeature = CommunityPropertyFeatures.COMMUNITY_HORSE_FACILITIES
    ),
    COMMUNITY_LAUNDRY_ROOM(
        stringValue = "Laundry room",
        testTagCode = "search_communityFeatures_laundryRoom",
        moduleFeature = CommunityPropertyFeatures.COMMUNITY_LAUNDRY_ROOM
    ),
    COMMUNITY_OUTDOOR_SPACE(
        stringValue = "Outdoor space",
        testTagCode = "search_communityFeatures_outdoorSpace",
        moduleFeature = CommunityPropertyFeatures.COMMUNITY_OUTDOOR_SPACE
    ),
    /**
     * Labels that contain "(s)" must be passed back exactly, parentheses included, for
     * toModuleFeatures to find them.
     */
    COMMUNITY_PARKS(
        stringValue = "Park(s)",
        testTagCode = "search_communityFeatures_parks",
        moduleFeature = CommunityPropertyFeatures.COMMUNITY_PARKS
    ),
    COMMUNITY_RECREATION_FACILITIES(
        stringValue = "Recreation facilities",
        testTagCode = "search_communityFeatures_recreationFacilities",
        moduleFeature = CommunityPropertyFeatures.COMMUNITY_RECREATION_FACILITIES
    ),
    COMMUNITY_SECURITY_FEATURES(
        stringValue = "Security features",
        testTagCode = "search_communityFeatures_securityFeatures",
        moduleFeature = CommunityPropertyFeatures.COMMUNITY_SECURITY_FEATURES
    ),
    COMMUNITY_SPA_OR_HOT_TUB(
        stringValue = "Spa or hot tub(s)",
        testTagCode = "search_communityFeatures_spaOrHotTub",
        moduleFeature = CommunityPropertyFeatures.COMMUNITY_SPA_OR_HOT_TUB
    ),
    COMMUNITY_SWIMMING_POOLS(
        stringValue = "Swimming pool(s)",
        testTagCode = "search_communityFeatures_swimmingPools",
        moduleFeature = CommunityPropertyFeatures.COMMUNITY_SWIMMING_POOLS
    ),
    COMMUNITY_TENNIS_COURTS(
        stringValue = "Tennis court(s)",
        testTagCode = "search_communityFeatures_tennisCourts",
        moduleFeature = CommunityPropertyFeatures.COMMUNITY_TENNIS_COURTS
    );

    companion object {
        /**
         * Creates one item per entry, in declaration order, so reordering the entries reorders the
         * UI list. For example, COMMUNITY_GYM yields the tags search_communityFeatures_gym_text
         * and search_communityFeatures_gym_checkbox.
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
         * Null input gives null. A domain value with no matching entry is dropped rather than
         * causing an error, so the output can be shorter than the input. The output follows the
         * input's order and keeps duplicates.
         */
        fun toLabels(communityFeatures: List<CommunityPropertyFeatures>?): List<String>? {
            return communityFeatures?.mapNotNull { feature ->
                entries.firstOrNull { it.moduleFeature == feature }?.stringValue
            }
        }

        /**
         * Performs the reverse lookup by exact, case-sensitive label. For example, "Gym" gives
         * COMMUNITY_GYM, while "gym" is dropped.
         */
        fun toModuleFeatures(communityFeatures: List<String>?): List<CommunityPropertyFeatures>? {
            return communityFeatures?.mapNotNull { label ->
                entries.firstOrNull { it.stringValue == label }?.moduleFeature
            }
        }
    }
}
