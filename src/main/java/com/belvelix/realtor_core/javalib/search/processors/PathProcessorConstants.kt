/*
 * Holds the strings and numbers the search-path processors match against: regular expressions for
 * location segments, substrings and prefixes that identify filter segments, and separators.
 * Processors in this package split a path on HYPEN, split city from state on UNDERLINE, join
 * pieces with SPACE and keep neighbourhood words with REGEX_MATCH_LETTERS_ONLY.
 */
package com.belvelix.realtor_core.javalib.search.processors

object PathProcessorConstants {

    /**
     * Has no end anchor. It matches a name of letters, dots or hyphens, then an underscore and two
     * letters of either case, e.g. san-antonio_tx.
     */
    const val REGEX_CITY_SEARCH = "^[a-zA-Z.-]*_[a-zA-Z]{2}"
    const val REGEX_NEIGHBOURHOOD_SEARCH = "^[a-zA-Z0-9.-]*_[a-zA-Z.-]*_[A-Z]{2}"
    const val REGEX_COUNTY_SEARCH = "^[a-zA-Z.-]*_[A-Z]{2}"
    /**
     * Matches a whole string of letters, apostrophes, dots, parentheses and underscores, including
     * an empty one. Digits fail it, which keeps numeric ids out of neighbourhoods.
     */
    const val REGEX_MATCH_LETTERS_ONLY = "^[a-zA-Z'.()_]*$"

    const val PATH_IDENTIFIER_BEDS = "beds"
    const val PATH_IDENTIFIER_BATHS = "baths"
    const val PATH_IDENTIFIER_WITH_FEATURES_VIEW = "features-vw"
    const val PATH_IDENTIFIER_PRICE = "price-"
    const val PATH_IDENTIFIER_DAYS_ON_MARKET = "dom-"
    const val PATH_IDENTIFIER_COUNTY = "County"

    const val LOCATION_PREFIX="location-"
    const val POINTS_PREFIX = "points-"
    const val FEATURE_PREFIX = "features-"
    const val RADIUS_IDENTIFIER = "radius-"
    const val PET_POLICY_PREFIX = "pets-"
    const val SQFT = "sqft-"
    const val PROPERTY_TYPE_PREFIX = "type-"
    /**
     * This contains SQFT as a substring, so a contains test for sqft- also matches lot-size
     * segments.
     */
    const val LOT_SIZE_IDENTIFIER = "lot-sqft-"
    const val HOME_AGE_PATH_IDENTIFIER="age-"
    const val CATS_ALLOWED_DOGS_ALLOWED_PET_POLICY_IDENTIFIER="with_petsallowed"
    const val UNDERLINE = "_"
    const val SPACE = " "

    const val INDEX_END_RANGE = 2
    const val INDEX_START_RANGE = 1
    const val PATH_IDENTIFIER_NEAR_ME = "near-me"

    const val PATH_IDENTIFIER_MATTERPORT = "matterport"
    const val PATH_IDENTIFIER_3D_RENTAL = "three-d"
    /**
     * ThreeDTourPathProcessor tests this with contains, so these two characters anywhere in a path
     * score 200.
     */
    const val PATH_IDENTIFIER_3D = "3d"

    // Views related

    const val PATH_IDENTIFIER_VT = "-vt"
    const val IS_BUILDING_FLAG = "is_building"

    const val PATH_IDENTIFIER_NEW_CONSTRUCTIONS="shw-nc"
    const val PATH_IDENTIFIER_NEW_LISTINGS="shw-nl"
    const val PATH_IDENTIFIER_PRICE_REDUCED="shw-pr"
    const val PATH_IDENTIFIER_OPEN_HOUSE="shw-oh"
    const val PATH_IDENTIFIER_HIDE_NEW_CONSTRUCTIONS="nc-hide"
    const val PATH_IDENTIFIER_HIDE_SENIOR_COMMUNITY="55p-hide"
    const val PATH_IDENTIFIER_HIDE_FORECLOSURE="fc-hide"
    const val PATH_IDENTIFIER_HIDE_PENDING_CONTINGENT="pnd-hide"
    const val PATH_IDENTIFIER_SHOW_NEW_LISTINGS="show-newest-listings"
    const val PATH_IDENTIFIER_SHOW_OPEN_HOUSE="show-open-house"
    const val PATH_IDENTIFIER_SHOW_PRICE_REDUCED="show-price-reduced"
    const val PATH_IDENTIFIER_RECENTLY_SOLD_SUFFIX="-rs"
    const val PATH_IDENTIFIER_VIRTUAL="virtual"
    const val PATH_IDENTIFIER_SENIOR_COMMUNITY="show-55-plus"
    const val PATH_IDENTIFIER_FORECLOSURE="show-foreclosure"
    const val PATH_IDENTIFIER_BUILDER_PROMOTIONS="builderpromotion"

    // End of Views
    const val LUXURY="luxury"
    const val AFFORDABLE="affordable"

    const val PATH_IDENTIFIER_STREET="street-"
    const val PATH_IDENTIFIER_SAVED_SEARCH_ID="saved_search_id"
    const val PATH_IDENTIFIER_SCHOOL_LAYER_OPTIONS="schools&layer_options"
    const val PROPERTY_ID="property_id"
    const val PATH_PREFIX_SORT_BY="sby-"
    const val PATH_PREFIX_RENTALS_SORT_BY="rntsby-"
    const val PATH_MOVE_IN_DATE_RENTAL="available-na-"

    const val SHOW_OPEN_HOUSES_FOR_NEXT_X_DAYS=14
    /**
     * Several identifiers, such as near-me and available-na-, contain this separator, so splitting
     * on it breaks them into separate pieces.
     */
    const val HYPEN="-"


    const val STATE_SEARCH_VARIANT_1 = "^[a-zA-Z-]*-[a-zA-Z]*"
    const val STATE_SEARCH_VARIANT_2 = "^[a-zA-Z-]*"
    /**
     * Anchored at both ends: five digits with an optional hyphen and four digits, e.g. 78701 or
     * 78701-1234.
     */
    const val REGEX_ZIP_SEARCH = "^[0-9]{5}(?:-[0-9]{4})?$"
    const val STUDIO_IDENTIFIER_BEDS="studio"
}
