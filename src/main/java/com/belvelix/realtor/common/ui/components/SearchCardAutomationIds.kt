/*
 * Builds string identifiers for the elements of four card types: the list listing card, the map
 * listing mini card, the school mini card and the school district mini card. Each value joins a
 * per-card root string to an element suffix at compile time. Each nested object owns one root and
 * derives every element id from it, so changing a root renames all of that card's ids together.
 * Badge ids and the two school cards also use suffix constants declared privately at the bottom of
 * the outer object, so editing one of those renames the matching id on every card that uses it.
 * Every value is a const, so it is inlined into callers at compile time, and code that compiles
 * against these constants picks up a changed value only once it is rebuilt.
 */
package com.belvelix.realtor.common.ui.components

object SearchCardAutomationIds {
    /**
     * List card ids follow the pattern root plus underscore plus element name; for example,
     * AID_PROPERTY_LISTING_CARD_PRICE_LABEL resolves to "search_listSrp_listingCard_priceLabel".
     */
    object PropertyListingCard {
        // List SRP listing card
        const val AID_PROPERTY_LISTING_CARD = "search_listSrp_listingCard"
        const val AID_PROPERTY_LISTING_CARD_IMAGE = "${AID_PROPERTY_LISTING_CARD}_image"
        /**
         * Tour ids write their full suffix inline rather than assembling it from the private
         * pieces below, giving "search_listSrp_listingCard_property3DTourImage".
         */
        const val AID_PROPERTY_LISTING_CARD_3D_TOUR = "${AID_PROPERTY_LISTING_CARD}_property3DTourImage"
        const val AID_PROPERTY_LISTING_CARD_VIRTUAL_TOUR = "${AID_PROPERTY_LISTING_CARD}_propertyVirtualTourImage"
        const val AID_PROPERTY_LISTING_CARD_VIDEO_TOUR = "${AID_PROPERTY_LISTING_CARD}_propertyVideoTourImage"
        const val AID_PROPERTY_LISTING_CARD_PRICE_LABEL = "${AID_PROPERTY_LISTING_CARD}_priceLabel"
        const val AID_PROPERTY_LISTING_CARD_STATUS_LABEL = "${AID_PROPERTY_LISTING_CARD}_statusLabel"
        /**
         * This card has two numbered address ids, ending in "_addressLabel1" and "_addressLabel2",
         * while the map mini card has a single unnumbered "_addressLabel".
         */
        const val AID_PROPERTY_LISTING_CARD_ADDRESS_LABEL_ONE = "${AID_PROPERTY_LISTING_CARD}_addressLabel1"
        const val AID_PROPERTY_LISTING_CARD_ADDRESS_LABEL_TWO = "${AID_PROPERTY_LISTING_CARD}_addressLabel2"
        const val AID_PROPERTY_LISTING_CARD_DETAIL_LABELS = "${AID_PROPERTY_LISTING_CARD}_detailLabels"
        /**
         * The pet policy suffix has an underscore before "label" ("_petPolicy_label") where its
         * neighbours use camelCase, so anything matching these strings must use that exact form.
         */
        const val AID_PROPERTY_LISTING_CARD_PET_POLICY_LABEL = "${AID_PROPERTY_LISTING_CARD}_petPolicy_label"
        const val AID_PROPERTY_LISTING_CARD_PROMOTED_LABEL = "${AID_PROPERTY_LISTING_CARD}_promotedLabel"
        const val AID_PROPERTY_LISTING_CARD_BROKERED_BY_LABEL = "${AID_PROPERTY_LISTING_CARD}_brokeredByLabel"
        const val AID_PROPERTY_LISTING_CARD_FAVORITE_BUTTON = "${AID_PROPERTY_LISTING_CARD}_favoriteButton"
        const val AID_PROPERTY_LISTING_CARD_CONTACT_AGENT_BUTTON = "${AID_PROPERTY_LISTING_CARD}_contactAgentButton"
        const val AID_PROPERTY_LISTING_CARD_COBUYER_INDICATOR = "${AID_PROPERTY_LISTING_CARD}_coBuyerIndicator"
        const val AID_PROPERTY_LISTING_CARD_BUILDER_LOGO = "${AID_PROPERTY_LISTING_CARD}_builderLogo"

        // Property Status Badges
        const val AID_PROPERTY_LISTING_CARD_BADGE_SPOTLIGHT = "${AID_PROPERTY_LISTING_CARD}_propertyStatusBadge${AID_SEARCH_CARD_BADGE_SPOTLIGHT}"
        /**
         * Each badge id is the root, then "_propertyStatusBadge", then a private badge suffix;
         * this one resolves to "search_listSrp_listingCard_propertyStatusBadge_New". Most badge
         * suffixes start with a capital letter, but the spotlight suffix is lowercase
         * ("_spotlight").
         */
        const val AID_PROPERTY_LISTING_CARD_BADGE_NEW = "${AID_PROPERTY_LISTING_CARD}_propertyStatusBadge${AID_SEARCH_CARD_BADGE_NEW}"
        const val AID_PROPERTY_LISTING_CARD_BADGE_NEW_CONSTRUCTION = "${AID_PROPERTY_LISTING_CARD}_propertyStatusBadge${AID_SEARCH_CARD_BADGE_NEW_CONSTRUCTION}"
        const val AID_PROPERTY_LISTING_CARD_BADGE_OPEN_HOUSE = "${AID_PROPERTY_LISTING_CARD}_propertyStatusBadge${AID_SEARCH_CARD_BADGE_OPEN_HOUSE}"
        const val AID_PROPERTY_LISTING_CARD_BADGE_VIEWED = "${AID_PROPERTY_LISTING_CARD}_propertyStatusBadge${AID_SEARCH_CARD_BADGE_VIEWED}"
        const val AID_PROPERTY_LISTING_CARD_BADGE_BUILDER_PROMOTION = "${AID_PROPERTY_LISTING_CARD}_propertyStatusBadge${AID_SEARCH_CARD_BADGE_BUILDER_PROMOTION}"
        const val AID_PROPERTY_LISTING_CARD_BADGE_JUST_SOLD = "${AID_PROPERTY_LISTING_CARD}_propertyStatusBadge${AID_SEARCH_CARD_BADGE_JUST_SOLD}"
        const val AID_PROPERTY_LISTING_CARD_BADGE_CONTACTED = "${AID_PROPERTY_LISTING_CARD}_propertyStatusBadge${AID_SEARCH_CARD_BADGE_CONTACTED}"
        const val AID_PROPERTY_LISTING_CARD_BADGE_COMING_SOON = "${AID_PROPERTY_LISTING_CARD}_propertyStatusBadge${AID_SEARCH_CARD_BADGE_COMING_SOON}"
        const val AID_PROPERTY_LISTING_CARD_BADGE_OFF_MARKET = "${AID_PROPERTY_LISTING_CARD}_propertyStatusBadge${AID_SEARCH_CARD_BADGE_OFF_MARKET}"
        const val AID_PROPERTY_LISTING_CARD_BADGE_RENT_NEW = "${AID_PROPERTY_LISTING_CARD}_propertyStatusBadge${AID_SEARCH_CARD_BADGE_RENT_NEW}"
        /**
         * This id reads AID_SEARCH_CARD_BADGE_NEW_UNIT, so its value ends in
         * "_propertyStatusBadge_NewUnit" with no "Rent" in the string, even though the constant's
         * name contains RENT.
         */
        const val AID_PROPERTY_LISTING_CARD_BADGE_RENT_NEW_UNIT = "${AID_PROPERTY_LISTING_CARD}_propertyStatusBadge${AID_SEARCH_CARD_BADGE_NEW_UNIT}"
        const val AID_PROPERTY_LISTING_CARD_BADGE_RENT_SPECIAL = "${AID_PROPERTY_LISTING_CARD}_propertyStatusBadge${AID_SEARCH_CARD_BADGE_RENT_SPECIAL}"
    }

    object PropertyMapMiniCard {
        /**
         * The map mini card repeats the list card's suffixes under its own root, so the same
         * element gets distinct ids on the two surfaces, for example
         * "search_mapSrp_listingCard_favoriteButton" and
         * "search_listSrp_listingCard_favoriteButton".
         */
        const val AID_PROPERTY_MAP_MINI_CARD = "search_mapSrp_listingCard"
        const val AID_PROPERTY_MAP_MINI_CARD_IMAGE = "${AID_PROPERTY_MAP_MINI_CARD}_image"
        const val AID_PROPERTY_MAP_MINI_CARD_3D_TOUR = "${AID_PROPERTY_MAP_MINI_CARD}_property3DTourImage"
        const val AID_PROPERTY_MAP_MINI_CARD_VIRTUAL_TOUR = "${AID_PROPERTY_MAP_MINI_CARD}_propertyVirtualTourImage"
        const val AID_PROPERTY_MAP_MINI_CARD_VIDEO_TOUR = "${AID_PROPERTY_MAP_MINI_CARD}_propertyVideoTourImage"
        const val AID_PROPERTY_MAP_MINI_CARD_PRICE_LABEL = "${AID_PROPERTY_MAP_MINI_CARD}_priceLabel"
        const val AID_PROPERTY_MAP_MINI_CARD_STATUS_LABEL = "${AID_PROPERTY_MAP_MINI_CARD}_statusLabel"
        const val AID_PROPERTY_MAP_MINI_CARD_ADDRESS_LABEL = "${AID_PROPERTY_MAP_MINI_CARD}_addressLabel"
        const val AID_PROPERTY_MAP_MINI_CARD_DETAIL_LABELS = "${AID_PROPERTY_MAP_MINI_CARD}_detailLabels"
        const val AID_PROPERTY_MAP_MINI_CARD_PET_POLICY_LABEL = "${AID_PROPERTY_MAP_MINI_CARD}_petPolicy_label"
        /**
         * These two names drop "_CARD", but their values keep the root-plus-suffix pattern, giving
         * "search_mapSrp_listingCard_promotedLabel" and
         * "search_mapSrp_listingCard_brokeredByLabel".
         */
        const val AID_PROPERTY_MAP_MINI_PROMOTED_LABEL = "${AID_PROPERTY_MAP_MINI_CARD}_promotedLabel"
        const val AID_PROPERTY_MAP_MINI_BROKERED_BY_LABEL = "${AID_PROPERTY_MAP_MINI_CARD}_brokeredByLabel"
        const val AID_PROPERTY_MAP_MINI_CARD_FAVORITE_BUTTON = "${AID_PROPERTY_MAP_MINI_CARD}_favoriteButton"
        const val AID_PROPERTY_MAP_MINI_CARD_CONTACT_AGENT_BUTTON = "${AID_PROPERTY_MAP_MINI_CARD}_contactAgentButton"
        /**
         * Unlike the list card, this card defines no builder logo id.
         */
        const val AID_PROPERTY_MAP_MINI_CARD_COBUYER_INDICATOR = "${AID_PROPERTY_MAP_MINI_CARD}_coBuyerIndicator"

        // Property Status Badges
        const val AID_PROPERTY_MAP_MINI_CARD_BADGE_SPOTLIGHT = "${AID_PROPERTY_MAP_MINI_CARD}_propertyStatusBadge${AID_SEARCH_CARD_BADGE_SPOTLIGHT}"
        /**
         * The same thirteen badge suffixes used by the list card are joined to this root, for
         * example "search_mapSrp_listingCard_propertyStatusBadge_NewConstruction".
         */
        const val AID_PROPERTY_MAP_MINI_CARD_BADGE_NEW = "${AID_PROPERTY_MAP_MINI_CARD}_propertyStatusBadge${AID_SEARCH_CARD_BADGE_NEW}"
        const val AID_PROPERTY_MAP_MINI_CARD_BADGE_NEW_CONSTRUCTION = "${AID_PROPERTY_MAP_MINI_CARD}_propertyStatusBadge${AID_SEARCH_CARD_BADGE_NEW_CONSTRUCTION}"
        const val AID_PROPERTY_MAP_MINI_CARD_BADGE_OPEN_HOUSE = "${AID_PROPERTY_MAP_MINI_CARD}_propertyStatusBadge${AID_SEARCH_CARD_BADGE_OPEN_HOUSE}"
        const val AID_PROPERTY_MAP_MINI_CARD_BADGE_VIEWED = "${AID_PROPERTY_MAP_MINI_CARD}_propertyStatusBadge${AID_SEARCH_CARD_BADGE_VIEWED}"
        const val AID_PROPERTY_MAP_MINI_CARD_BADGE_BUILDER_PROMOTION = "${AID_PROPERTY_MAP_MINI_CARD}_propertyStatusBadge${AID_SEARCH_CARD_BADGE_BUILDER_PROMOTION}"
        const val AID_PROPERTY_MAP_MINI_CARD_BADGE_JUST_SOLD = "${AID_PROPERTY_MAP_MINI_CARD}_propertyStatusBadge${AID_SEARCH_CARD_BADGE_JUST_SOLD}"
        const val AID_PROPERTY_MAP_MINI_CARD_BADGE_CONTACTED = "${AID_PROPERTY_MAP_MINI_CARD}_propertyStatusBadge${AID_SEARCH_CARD_BADGE_CONTACTED}"
        const val AID_PROPERTY_MAP_MINI_CARD_BADGE_COMING_SOON = "${AID_PROPERTY_MAP_MINI_CARD}_propertyStatusBadge${AID_SEARCH_CARD_BADGE_COMING_SOON}"
        const val AID_PROPERTY_MAP_MINI_CARD_BADGE_OFF_MARKET = "${AID_PROPERTY_MAP_MINI_CARD}_propertyStatusBadge${AID_SEARCH_CARD_BADGE_OFF_MARKET}"
        const val AID_PROPERTY_MAP_MINI_CARD_BADGE_RENT_NEW = "${AID_PROPERTY_MAP_MINI_CARD}_propertyStatusBadge${AID_SEARCH_CARD_BADGE_RENT_NEW}"
        const val AID_PROPERTY_MAP_MINI_CARD_BADGE_RENT_NEW_UNIT = "${AID_PROPERTY_MAP_MINI_CARD}_propertyStatusBadge${AID_SEARCH_CARD_BADGE_NEW_UNIT}"
        const val AID_PROPERTY_MAP_MINI_CARD_BADGE_RENT_SPECIAL = "${AID_PROPERTY_MAP_MINI_CARD}_propertyStatusBadge${AID_SEARCH_CARD_BADGE_RENT_SPECIAL}"
    }

    object SchoolMapMiniCard {
        /**
         * School card ids join the root directly to shared suffixes that already begin with an
         * underscore, so no separator is added here; the close button resolves to
         * "map_schoolMiniCard_close_icon".
         */
        const val AID_SCHOOL_MAP_MINI_CARD = "map_schoolMiniCard"
        const val AID_SCHOOL_MAP_MINI_CARD_SCHOOL_CLOSE_BUTTON = "${AID_SCHOOL_MAP_MINI_CARD}${AID_SCHOOL_MAP_MINI_CARD_CLOSE_BUTTON}"
        const val AID_SCHOOL_MAP_MINI_CARD_SCHOOL_RATING = "${AID_SCHOOL_MAP_MINI_CARD}${AID_SCHOOL_MAP_MINI_CARD_RATING}"
        const val AID_SCHOOL_MAP_MINI_CARD_SCHOOL_NO_RATING = "${AID_SCHOOL_MAP_MINI_CARD}${AID_SCHOOL_MAP_MINI_CARD_NO_RATING}"
        const val AID_SCHOOL_MAP_MINI_CARD_SCHOOL_PARENT_RATING = "${AID_SCHOOL_MAP_MINI_CARD}${AID_SCHOOL_MAP_MINI_CARD_PARENT_RATING}"
        const val AID_SCHOOL_MAP_MINI_CARD_SCHOOL_DISTRICT = "${AID_SCHOOL_MAP_MINI_CARD}${AID_SCHOOL_MAP_MINI_CARD_DISTRICT_LABEL}"
        const val AID_SCHOOL_MAP_MINI_CARD_SCHOOL_GRADE = "${AID_SCHOOL_MAP_MINI_CARD}${AID_SCHOOL_MAP_MINI_CARD_GRADE_LEVEL}"
        /**
         * The name and type suffixes are written inline instead of shared, because the district
         * card uses different words for these two fields.
         */
        const val AID_SCHOOL_MAP_MINI_CARD_SCHOOL_NAME = "${AID_SCHOOL_MAP_MINI_CARD}_schoolName_text"
        const val AID_SCHOOL_MAP_MINI_CARD_SCHOOL_STUDENT = "${AID_SCHOOL_MAP_MINI_CARD}${AID_SCHOOL_MAP_MINI_CARD_STUDENT_COUNT}"
        const val AID_SCHOOL_MAP_MINI_CARD_SCHOOL_TYPE = "${AID_SCHOOL_MAP_MINI_CARD}_schoolType_text"
    }

    object SchoolDistrictMapMiniCard {
        /**
         * The district card uses the same shared suffixes under its own root, so its rating id
         * resolves to "map_schoolDistrictMiniCard_score_text". Writing "$NAME" without braces
         * gives the same result as "${NAME}" here, because a closing quote ends the identifier.
         */
        const val AID_SCHOOL_DISTRICT_MAP_MINI_CARD = "map_schoolDistrictMiniCard"
        const val AID_SCHOOL_DISTRICT_MAP_MINI_CARD_CLOSE_BUTTON = "${AID_SCHOOL_DISTRICT_MAP_MINI_CARD}$AID_SCHOOL_MAP_MINI_CARD_CLOSE_BUTTON"
        const val AID_SCHOOL_DISTRICT_MAP_MINI_CARD_RATING = "${AID_SCHOOL_DISTRICT_MAP_MINI_CARD}$AID_SCHOOL_MAP_MINI_CARD_RATING"
        const val AID_SCHOOL_DISTRICT_MAP_MINI_CARD_NO_RATING = "${AID_SCHOOL_DISTRICT_MAP_MINI_CARD}$AID_SCHOOL_MAP_MINI_CARD_NO_RATING"
        const val AID_SCHOOL_DISTRICT_MAP_MINI_CARD_PARENT_RATING = "${AID_SCHOOL_DISTRICT_MAP_MINI_CARD}$AID_SCHOOL_MAP_MINI_CARD_PARENT_RATING"
        const val AID_SCHOOL_DISTRICT_MAP_MINI_CARD_DISTRICT = "${AID_SCHOOL_DISTRICT_MAP_MINI_CARD}$AID_SCHOOL_MAP_MINI_CARD_DISTRICT_LABEL"
        const val AID_SCHOOL_DISTRICT_MAP_MINI_CARD_GRADE = "${AID_SCHOOL_DISTRICT_MAP_MINI_CARD}$AID_SCHOOL_MAP_MINI_CARD_GRADE_LEVEL"
        /**
         * The district name and type suffixes are written inline, so they change only this card's
         * ids.
         */
        const val AID_SCHOOL_DISTRICT_MAP_MINI_CARD_NAME = "${AID_SCHOOL_DISTRICT_MAP_MINI_CARD}_schoolDistrictName_text"
        const val AID_SCHOOL_DISTRICT_MAP_MINI_CARD_STUDENT = "${AID_SCHOOL_DISTRICT_MAP_MINI_CARD}$AID_SCHOOL_MAP_MINI_CARD_STUDENT_COUNT"
        const val AID_SCHOOL_DISTRICT_MAP_MINI_CARD_TYPE = "${AID_SCHOOL_DISTRICT_MAP_MINI_CARD}_schoolDistrictType_text"
    }

    // Property Card Image
    private const val AID_SEARCH_CARD_IMAGE = "_image"
    private const val AID_SEARCH_CARD_PROPERTY_3D = "_property3D"
    private const val AID_SEARCH_CARD_PROPERTY_VIRTUAL = "_propertyVirtual"
    private const val AID_SEARCH_CARD_PROPERTY_VIDEO = "_propertyVideo"

    // Property Card Badge
    private const val AID_SEARCH_CARD_PROPERTY_STATUS_BADGE = "_propertyStatusBadge"
    /**
     * These badge suffixes are appended after "_propertyStatusBadge" by both listing cards, so
     * editing one renames that badge's id on the list card and the map card at once.
     */
    private const val AID_SEARCH_CARD_BADGE_SPOTLIGHT = "_spotlight"
    private const val AID_SEARCH_CARD_BADGE_NEW = "_New"
    private const val AID_SEARCH_CARD_BADGE_NEW_CONSTRUCTION = "_NewConstruction"
    private const val AID_SEARCH_CARD_BADGE_OPEN_HOUSE = "_OpenHouse"
    private const val AID_SEARCH_CARD_BADGE_VIEWED = "_Viewed"
    private const val AID_SEARCH_CARD_BADGE_BUILDER_PROMOTION = "_BuilderPromotion"
    private const val AID_SEARCH_CARD_BADGE_JUST_SOLD = "_JustSold"
    private const val AID_SEARCH_CARD_BADGE_CONTACTED = "_Contacted"
    private const val AID_SEARCH_CARD_BADGE_COMING_SOON = "_ComingSoon"
    private const val AID_SEARCH_CARD_BADGE_OFF_MARKET = "_OffMarket"
    private const val AID_SEARCH_CARD_BADGE_RENT_NEW = "_RentNew"
    private const val AID_SEARCH_CARD_BADGE_NEW_UNIT = "_NewUnit"
    private const val AID_SEARCH_CARD_BADGE_RENT_SPECIAL = "_RentSpecial"

    // Property Card Image
    private const val AID_SEARCH_CARD_TOUR_IMAGE = "TourImage"

    // Property Card Labels
    private const val AID_SEARCH_CARD_PRICE_LABEL = "_priceLabel"
    private const val AID_SEARCH_CARD_STATUS_LABEL = "_statusLabel"
    private const val AID_SEARCH_CARD_BROKERED_BY_LABEL = "_brokeredByLabel"
    private const val AID_SEARCH_CARD_DETAIL_LABEL = "_detailLabels"
    private const val AID_SEARCH_CARD_PET_POLICY_LABEL = "_petPolicy_label"
    private const val AID_SEARCH_CARD_PROMOTED_LABEL = "_promotedLabel"

    // Property Card Action Buttons
    private const val AID_SEARCH_CARD_FAVORITE_BUTTON = "_favoriteButton"
    private const val AID_SEARCH_CARD_CONTACT_AGENT_BUTTON = "_contactAgentButton"
    private const val AID_PROPERTY_CARD_COBUYER_INDICATOR = "_coBuyerIndicator"

    // common to school and school district map mini cards
    private const val AID_SCHOOL_MAP_MINI_CARD_CLOSE_BUTTON = "_close_icon"
    private const val AID_SCHOOL_MAP_MINI_CARD_RATING = "_score_text"
    private const val AID_SCHOOL_MAP_MINI_CARD_NO_RATING = "_noScore_text"
    private const val AID_SCHOOL_MAP_MINI_CARD_PARENT_RATING = "_parentRating_icon"
    /**
     * On the school card this yields "map_schoolMiniCard_schoolDistrictName_text", which labels
     * the school's district. On the district card the same suffix yields
     * "map_schoolDistrictMiniCard_schoolDistrictName_text".
     */
    private const val AID_SCHOOL_MAP_MINI_CARD_DISTRICT_LABEL = "_schoolDistrictName_text"
    private const val AID_SCHOOL_MAP_MINI_CARD_GRADE_LEVEL = "_gradeLevel_text"
    /**
     * The student count suffix gives "map_schoolMiniCard_studentCount_text" on the school card and
     * "map_schoolDistrictMiniCard_studentCount_text" on the district card.
     */
    private const val AID_SCHOOL_MAP_MINI_CARD_STUDENT_COUNT = "_studentCount_text"
}
