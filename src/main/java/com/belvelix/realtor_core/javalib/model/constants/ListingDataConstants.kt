/*
 * Declares top-level compile-time constants that name listing, lead, form, source and photo
 * values. All are strings except two Int limits, and they are grouped only by name prefix. Several
 * names share one value: LEAD_TYPE_BASIC, LISTING_TYPE_BASIC and LEAD_DELIVERY_BASIC are all
 * "basic", so a string compared against any of them gives the same result. Because each is a const
 * val, it can be used in annotations and in when branches.
 */
package com.belvelix.realtor_core.javalib.model.constants

const val BROKERAGE = "Brokerage"
const val MARKET_TYPE_PURE = "pure"
const val MARKET_TYPE_CHOICE = "choice"
const val MARKET_TYPE_UNITY = "unity"
const val LISTING_PRICE_PRICE_UNAVAILABLE = "Price unavailable"
const val LISTING_PRICE_CONTACT_FOR_PRICE = "Contact for price"
const val LISTING_PRICE_CONTACT_FOR_ESTIMATE = "Contact for estimate"
/**
 * None of the price words has a leading or trailing space, so text joined to
 * LISTING_PRICE_NEW_PLAN_PREFIX, LISTING_PRICE_RENTAL_SUFFIX or LISTING_PRICE_ESTIMATE_SUFFIX
 * needs its own separator.
 */
const val LISTING_PRICE_NEW_PLAN_PREFIX = "from"
const val LISTING_PRICE_RENTAL_SUFFIX= "/mo"
const val LISTING_PRICE_ESTIMATE_SUFFIX= "est. value"
const val LEAD_EMPTY_STRING = ""
const val LEAD_TYPE_BASIC = "basic"
const val LEAD_TYPE_COBROKE = "cobroke"
const val LEAD_TYPE_SHOWCASE = "showcase"
/**
 * "seller" is a prefix of both LEAD_TYPE_SELLER_UPNEST and LEAD_BROKER_TYPE_SELLER, so only exact
 * equality, not startsWith, tells LEAD_TYPE_SELLER apart from them.
 */
const val LEAD_TYPE_SELLER = "seller"
const val LEAD_TYPE_SELLER_UPNEST = "seller_upnest"
const val LEAD_BROKER_TYPE_SELLER = "seller_paid"
const val LISTING_TYPE_BASIC = "basic"
const val LISTING_TYPE_COBROKE = "cobroke"
const val LISTING_TYPE_SHOWCASE = "showcase"
const val LISTING_TYPE_SELLER = "seller"
const val LEAD_TYPE_CONSUMER_TEXT = "consumer_text"
/**
 * LEAD_DELIVERY_CO_BROKE and LEAD_TYPE_CO_BROKE hold "co_broke", while LEAD_DELIVERY_COBROKE,
 * LEAD_TYPE_COBROKE and LISTING_TYPE_COBROKE hold "cobroke". The two spellings are different
 * strings, so equality against one never matches the other.
 */
const val LEAD_DELIVERY_CO_BROKE =  "co_broke"
const val LEAD_DELIVERY_COBROKE = "cobroke"
const val LEAD_DELIVERY_SHOWCASE = "showcase"
const val LEAD_DELIVERY_BASIC = "basic"
const val LEAD_DELIVERY_ADVANTAGE_PRO = "advantage_pro"
const val LEAD_TYPE_CO_BROKE = "co_broke"
const val PHONE_TYPE_FAX = "fax"
const val PHONE_TYPE_PRIMARY = "primary"
const val PHONE_TYPE_TOLL_FREE = "toll_free"
/**
 * Unlike the other phone types this value starts with a capital letter, so a case-sensitive equals
 * against "office" does not match it.
 */
const val PHONE_TYPE_OFFICE = "Office"
const val TEXT_LEAD_ADVERTISER_ID = "3632138"
const val LEAD_METHOD_TEXT = "text"
const val LEAD_METHOD_CALL = "call"
const val LEAD_METHOD_EMAIL = "email"
const val LEAD_TYPE_ADVANTAGE_PRO = "advantage_pro"
const val SOURCE_TYPE_CORELOGIC = "corelogic"
const val SOURCE_TYPE_MLS = "mls"
const val CRMLS_SOURCE_ID = "MRCA"
const val EXP_SOURCE_ID = "EXPR"
const val SOURCE_ID_AVAIL = "AVAL"
/**
 * Same text as Values.MLS.BDXF.
 */
const val SOURCE_ID_BDXF = "BDXF"
const val SOURCE_NAME_SMART_MLS = "SMARTMLS"
const val SOURCE_NAME_CANOPY_MLS = "CanopyMLS"
const val FORM_VARIANT_NEW_HOMES_CDP = "nc_cdp"
const val FORM_VARIANT_NEW_HOMES_COMMUNITY_SRP = "nc_community_srp"
const val FORM_VARIANT_NEW_HOMES_PLAN_LDP = "nc_plan_ldp"
const val FORM_VARIANT_NEW_HOMES_PLAN_SRP = "nc_plan_srp"
const val FORM_VARIANT_NEW_HOMES_SPEC_LDP = "nc_movein_ready_ldp"
const val FORM_VARIANT_NEW_HOME = "nh_reqdtl"
const val FORM_VARIANT_CASH_BACK = "cash_reward_enabled"
const val LEAD_TYPE_MLS_NEW_CONSTRUCTION = "mls_new_construction"
const val LEAD_TYPE_NEW_HOMES_MOVE_IN_READY = "new_homes_moveinready"
const val LEAD_TYPE_NEW_HOMES_COMMUNITY = "new_homes_community"
const val LEAD_TYPE_NEW_HOMES_PLAN = "new_homes_plan"
const val LEAD_TYPE_NEW_HOMES_PURE_YMAL = "new_homes_pure_ymal"
const val LEAD_TYPE_RENTAL_GO_DIRECT = "rental_go_direct"
const val LEAD_TYPE_RENTAL_BASIC_COMMUNITY = "rental_basic_community"
const val LEAD_TYPE_RENTAL_BASIC_MLS = "rental_basic_mls"
const val LEAD_TYPE_RENTAL_BASIC_UNIT = "rental_basic_unit"
const val LEAD_TYPE_RENTAL_SHOWCASE_COMMUNITY = "rental_showcase_community"
const val PHOTO_TYPE_ALL = "All photos"
const val PHOTO_TYPE_FLOOR_PLAN = "Floor plan"
/**
 * PHOTO_TYPE_MORE and PHOTO_TYPE_MORE_CAP differ only in the case of the first letter, so they are
 * equal only under equals(other, ignoreCase = true).
 */
const val PHOTO_TYPE_MORE = "more"
const val PHOTO_TYPE_MORE_CAP = "More"
const val PROPERTY_TYPE_FARM = "farm"
const val PROPERTY_TYPE_MOBILE = "mobile"
const val PROPERTY_TYPE_LAND = "land"
const val RESOURCE_TYPE_COMMUNITY = "community"
/**
 * Same text as Values.MLS.NEW_HOME.
 */
const val RESOURCE_TYPE_NEW_HOME = "new_home"
const val RESOURCE_TYPE_LISTING = "listing"
const val RESOURCE_TYPE_PROPERTY = "property"
const val RENTAL_SOURCE_ZILLOW = "ZILL"
const val RENTAL_SOURCE_MLS = "mls"
const val RENTAL_SOURCE_COMMUNITY = "community"
const val RENTAL_SOURCE_UNIT = "unit_rental"
const val SOURCE_ACTIVE_STATUS = "active"
const val SOLD_DATE_YEARS_THRESHOLD = 3
const val SUB_RESOURCE_TYPE_FOR_SALE = "for_sale"
const val SUB_RESOURCE_TYPE_NOT_FOR_SALE = "not_for_sale"
const val SUB_RESOURCE_TYPE_RENTAL = "rental"
const val LEAD_FORM_PAGE_NAME_LDP = "ldp"
const val LEAD_FORM_PAGE_NAME_CDP = "cdp"
const val LEAD_FORM_PAGE_NAME_PDP = "pdp"
const val LEAD_FORM_PAGE_NAME_SRP = "srp"
const val LEAD_FORM_PAGE_NAME_NATIVE_SELLER_LANDING = "native_seller_landing"
const val FORM_NAME_PRIMARY = "primary"
const val FORM_NAME_SECONDARY = "secondary"
/**
 * Same text as LdpQueryKeys.QUERY_SCHEDULE_TOUR. All three FORM_NAME_SCHEDULE_TOUR names begin
 * with "schedule_tour", so a startsWith check on this value matches all three.
 */
const val FORM_NAME_SCHEDULE_TOUR = "schedule_tour"
const val FORM_NAME_SCHEDULE_TOUR_PHOTO_GALLERY = "schedule_tour_photo_gallery"
const val FORM_NAME_SCHEDULE_TOUR_OPEN_HOUSE = "schedule_tour_open_house"
const val FORM_NAME_TEXT = "text"
const val FORM_NAME_BUSINESS_CARD = "business_card"
const val FORM_NAME_CONTACT_BUILDERS = "contact_builders"
const val FORM_NAME_AGENT_PROFILE = "upnest_agent_profile"
const val FORM_NAME_EMAIL_AGENT = "email_agent"
const val FORM_NAME_GALLERY = "gallery"
const val FORM_NAME_MIGHT_ALSO_LIKE = "might_also_like"
const val FORM_VARIANT_PURE_MARKET_NC_MAL_2 = "pure_market_nc_mal_2"
const val FORM_VARIANT_NEW_HOMES_CHOICE_MARKET_MAL_1 =
    "choice_market_similar_homes_mal_fs_1_nh_2"
const val FORM_VARIANT_LEAD_DISTRIBUTION_NC_MAL_2 = "lead_distribution_nc_mal_2"
const val FORM_VARIANT_NEW_HOMES_AUDIENCE_REACH_MAL_3 =
    "audience_reach_nc_mal_3"
const val FORM_VARIANT_BOTTOM_INLINE_LEAD_FORM = "BottomInlineLeadForm"
/**
 * "sb" is a prefix of "sbb", so only exact equality tells HYBRID_BUILDER_PRODUCT_TYPE_ABBR apart
 * from FREEMIUM_BUILDER_PRODUCT_TYPE_ABBR; startsWith("sb") matches both.
 */
const val AUDIENCE_REACH_PRODUCT_TYPE_ABBR = "ar"
const val FREEMIUM_BUILDER_PRODUCT_TYPE_ABBR = "sbb"
const val HYBRID_BUILDER_PRODUCT_TYPE_ABBR = "sb"
const val EMPTY_STRING = ""
const val TOUR_TYPE_IN_PERSON = "in_person"
const val OPEN_HOUSE_METHOD_LIVE = "live"
const val OPEN_HOUSE_METHOD_VIRTUAL = "virtual"
const val CONSENT = "consent"
const val MINIMUM_CATEGORIES_COUNT = 4
const val FORM_VARIANT_NEW_HOMES_BUILDER_PROMOTION= "builder_promotion"
const val MASSACHUSETTS_STATE_CODE = "MA"
/**
 * endsWith(BUILDER_PRODUCT_SUFFIX) is true for BUILDER_HYBRID_PRODUCT and FREEMIUM_BUILDER_PRODUCT
 * but false for BUILDER_COMMUNITY_PRODUCT, which ends in ".builder_community";
 * contains(".builder") matches all three.
 */
const val BUILDER_PRODUCT_SUFFIX = ".builder"
const val BUILDER_HYBRID_PRODUCT = "new_homes_cost_per_lead_hybrid.builder"
const val BUILDER_COMMUNITY_PRODUCT = "new_homes_cost_per_lead_hybrid.builder_community"
const val FREEMIUM_BUILDER_PRODUCT = "new_homes_freemium.builder"
/**
 * A colon-separated path of five segments, running from "for_sale" to "in_view".
 */
const val VERTICAL_GALLERY_LEAD_MODULE_IMPRESSION_LINK_NAME =
    "for_sale:ldp:photo_gallery:lead_form:in_view"
/**
 * Three parallel sets of five sell-by strings follow, each in the same order: the display value,
 * the enum value and the description. For example, the first entry of each set is "Now to 3
 * months", "0_to_3_months" and "Looking to sell in 3 months". Change all three sets together when
 * adding or renaming a period.
 */
const val SELL_BY_VALUE_WITHIN_THREE_MONTHS = "Now to 3 months"
const val SELL_BY_VALUE_THREE_TO_SIX_MONTHS = "3 to 6 months"
const val SELL_BY_VALUE_SIX_MONTHS_TO_ONE_YEAR = "6 months to 1 year"
const val SELL_BY_VALUE_LONGER_THAN_ONE_YEAR = "Longer than 1 year"
const val SELL_BY_VALUE_UNSURE = "Not sure when to sell"
const val SELL_BY_ENUM_VALUE_WITHIN_THREE_MONTHS = "0_to_3_months"
const val SELL_BY_ENUM_VALUE_THREE_TO_SIX_MONTHS = "3_to_6_months"
const val SELL_BY_ENUM_VALUE_SIX_MONTHS_TO_ONE_YEAR = "6_months_to_1_year"
const val SELL_BY_ENUM_VALUE_LONGER_THAN_ONE_YEAR = "longer_than_1_year"
const val SELL_BY_ENUM_VALUE_UNSURE = "unsure"
const val SELL_BY_WITHIN_THREE_MONTHS_DESCRIPTION = "Looking to sell in 3 months"
const val SELL_BY_THREE_TO_SIX_MONTHS_DESCRIPTION = "Looking to sell in 3 to 6 months"
const val SELL_BY_SIX_MONTHS_TO_ONE_YEAR_DESCRIPTION =
    "Looking to sell in 6 months to 1 year"
const val SELL_BY_LONGER_THAN_ONE_YEAR_DESCRIPTION =
    "Looking to sell in 1 year or more"
/**
 * SELL_BY_VALUE_UNSURE and SELL_BY_UNSURE_DESCRIPTION hold identical text, so the display and
 * description forms of this option cannot be told apart by value.
 */
const val SELL_BY_UNSURE_DESCRIPTION = "Not sure when to sell"
const val FORM_TARGET_SELLER_AGENT = "seller_agent"
const val FORM_TARGET_SELLER_BROKER = "seller_broker"
const val DEFAULT_FOR_SALE_SUBJECT = "Tell me more about this property"
