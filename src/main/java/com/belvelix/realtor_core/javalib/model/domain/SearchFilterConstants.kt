/*
 * Names the query keys and literal values used for search filters, grouped by purpose; each is a
 * compile-time const, so Kotlin inlines it and Java sees a static final field.
 */
package com.belvelix.realtor_core.javalib.model.domain

object SearchFilterConstants {
    /**
     * Keys come in _min/_max pairs for price, beds, baths, square footage, lot size and age;
     * listed date has only a minimum.
     */
    const val PRICE_MIN = "price_min"
    const val PRICE_MAX = "price_max"
    const val BEDS_MIN = "beds_min"
    const val BEDS_MAX = "beds_max"
    const val BATHS_MIN = "baths_min"
    const val BATHS_MAX = "baths_max"
    const val SQFT_MIN = "sqft_min"
    const val SQFT_MAX = "sqft_max"
    const val LOT_SQFT_MIN = "lot_sqft_min"
    const val LOT_SQFT_MAX = "lot_sqft_max"
    const val AGE_MIN = "age_min"
    const val AGE_MAX = "age_max"
    const val LISTED_DATE_MIN = "listed_date_min"
    const val FOR_SALE = "for_sale"
    const val FOR_RENT = "for_rent"
    const val REDUCED = "reduced"
    const val OFFSET = "offset"
    const val SCHEMA = "schema"
    const val LIMIT = "limit"
    /**
     * A separator value rather than a key name.
     */
    const val COMMA = ","
    const val RADIUS = "radius"
    const val MATTERPORT = "matterport"
    const val CITY = "city"
    const val LOC = "loc"
    const val MLS_ID = "mls_id"
    const val IS_PENDING = "is_pending"
    const val SORT = "sort"
    const val HAS_TOUR = "has_tour"
    const val HAS_VIRTUAL_TOUR = "has_virtual_tour"

    /**
     * Flag keys, some paired as opposites such as is_senior_community and hide_senior_community.
     */
    const val HIDE_FORECLOSURE = "hide_foreclosure"
    const val IS_NEW_CONSTRUCTION = "is_new_construction"
    const val IS_SENIOR_COMMUNITY = "is_senior_community"
    const val HIDE_SENIOR_COMMUNITY = "hide_senior_community"
    const val ALLOWS_CATS = "allows_cats"
    const val ALLOWS_DOGS = "allows_dogs"
    const val NO_PETS_ALLOWED = "no_pets_allowed"
    const val NO_PET_POLICY = "no_pet_policy"
    /**
     * Boolean values in string form.
     */
    const val TRUE = "true"
    const val FALSE = "false"
    const val NOT_FOR_SALE = "not_for_sale"
    const val IS_RECENTLY_SOLD = "is_recently_sold"

    /**
     * Community-feature and open-house keys; the open-house date window has its own min/max pair.
     */
    const val MAPI_COMMUNITY_FEATURES = "mapi_community_features"
    const val IS_CONTINGENT = "is_contingent"
    const val HAS_OPEN_HOUSE = "has_open_house"
    const val OPEN_HOUSE_DATE_MIN = "open_house_date_min"
    const val OPEN_HOUSE_DATE_MAX = "open_house_date_max"

    /**
     * Location, property type and status keys.
     */
    const val POSTAL_CODE = "postal_code"
    const val STATE_CODE = "state_code"
    const val PROP_TYPE = "prop_type"
    const val PROP_STATUS = "prop_status"
    const val HAS_CATCHMENT = "has_catchment"
    const val IS_MATTERPORTS = "is_matterports"
    const val FEATURES = "features"
    /**
     * The four-letter text null, not a Kotlin null reference.
     */
    const val NULL = "null"

    /**
     * HOA fee and listing-status flag keys; HOA fee has only a maximum bound.
     */
    const val HOA_FEE_MAX = "hoa_fee_max"
    const val NO_HOA_FEE = "no_hoa_fee"
    const val HOA_FEE_OPTIONAL = "hoa_fee_optional"
    const val IS_FORECLOSURE = "is_foreclosure"
    const val IS_NEW_PLAN = "is_new_plan"
    const val IS_PROMOTION_PRESENT = "is_promotion_present"
}
