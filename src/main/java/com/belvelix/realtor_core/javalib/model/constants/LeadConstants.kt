/*
 * Defines top-level compile-time string constants for resource types, lead types, listing types,
 * lead methods, deliveries, form sections, names, targets, variants and default subject text. They
 * hold no state and no logic. As const vals, their values are inlined at every use site, so
 * changing one means the callers must be recompiled. Several constants in different groups share a
 * value, so comparing a raw string cannot show which group it came from.
 */
package com.belvelix.realtor_core.javalib.model.constants

const val TEXT_LEAD_ADVERTISER_ID = "3632138"
const val SUB_RESOURCE_TYPE_RENTAL = "rental"
const val SUB_RESOURCE_TYPE_FOR_SALE = "for_sale"
const val RESOURCE_TYPE_PROPERTY = "property"
const val RESOURCE_TYPE_NEW_HOME = "new_home"
const val RESOURCE_TYPE_LISTING = "listing"
const val RESOURCE_TYPE_COMMUNITY = "community"
const val PAGE_NAME_LDP = "ldp"
const val LEAD_TYPE_SHOWCASE = "showcase"
/**
 * The value "cobroke" differs from "co_broke" in LEAD_TYPE_CO_BROKE below, so the two constants do
 * not match each other in string comparisons.
 */
const val LEAD_TYPE_COBROKE = "cobroke"
const val LEAD_TYPE_ADVANTAGE_PRO = "advantage_pro"
const val LEAD_TYPE_BASIC = "basic"
const val RENTAL_SOURCE_UNIT = "unit_rental"
/**
 * This has the same value as RESOURCE_TYPE_COMMUNITY.
 */
const val RENTAL_SOURCE_COMMUNITY = "community"
const val RENTAL_SOURCE_MLS = "mls"
const val LEAD_TYPE_CONSUMER_TEXT = "consumer_text"
const val LEAD_TYPE_RENTAL_BASIC_MLS = "rental_basic_mls"
const val LEAD_TYPE_RENTAL_BASIC_UNIT = "rental_basic_unit"
const val LEAD_TYPE_RENTAL_BASIC_COMMUNITY = "rental_basic_community"
const val LEAD_TYPE_RENTAL_GO_DIRECT = "rental_go_direct"
const val LEAD_TYPE_RENTAL_SHOWCASE_COMMUNITY = "rental_showcase_community"
const val LEAD_TYPE_CO_BROKE = "co_broke"
const val LEAD_TYPE_MLS_NEW_CONSTRUCTION = "mls_new_construction"
const val LEAD_TYPE_NEW_HOMES_PLAN = "new_homes_plan"
const val LEAD_TYPE_NEW_HOMES_MOVE_IN_READY = "new_homes_moveinready"
/**
 * These values equal LEAD_TYPE_BASIC, LEAD_TYPE_SHOWCASE and LEAD_TYPE_COBROKE.
 */
const val LISTING_TYPE_BASIC = "basic"
const val LISTING_TYPE_SHOWCASE = "showcase"
const val LISTING_TYPE_COBROKE = "cobroke"
const val LEAD_METHOD_CALL = "call"
const val LEAD_METHOD_TEXT= "text"
const val LEAD_METHOD_EMAIL= "email"
/**
 * The two co-broke delivery spellings differ by the underscore, so they are separate values.
 */
const val LEAD_DELIVERY_CO_BROKE= "co_broke"
const val LEAD_DELIVERY_COBROKE= "cobroke"
const val LEAD_DELIVERY_SHOWCASE= "showcase"
const val LEAD_DELIVERY_ADVANTAGE_PRO= "advantage_pro"
const val LEAD_DELIVERY_BASIC= "basic"
const val FROM_SECTION_BUSINESS_CARD="business_card"
const val FROM_SECTION_LISTING_PROVIDER="listing_provider"
const val FROM_SECTION_PRIMARY="primary"
/**
 * This shares the value "text" with LEAD_METHOD_TEXT.
 */
const val FORM_NAME_TEXT="text"
const val FORM_NAME_OPEN_HOUSE = "open_house"
const val FORM_NAME_MIGHT_ALSO_LIKE = "might_also_like"
const val FORM_NAME_GALLERY = "gallery"
const val FORM_NAME_BUSINESS_CARD = "business_card"
const val FORM_NAME_PRIMARY = "primary"
const val FORM_NAME_SECONDARY = "secondary"
const val FORM_NAME_SCHEDULE_TOUR = "schedule_tour"
const val FORM_NAME_SCHEDULE_TOUR_OPEN_HOUSE = "schedule_tour_open_house"
const val FORM_NAME_SCHEDULE_TOUR_PHOTO_GALLERY = "schedule_tour_photo_gallery"
const val FORM_TARGET_SELLER_AGENT="seller_agent"
const val FORM_TARGET_SELLER_BROKER="seller_broker"
/**
 * This is English display text rather than an identifier, as are the two off-market defaults
 * below.
 */
const val DEFAULT_FOR_SALE_SUBJECT="Tell me more about this property"
const val FORM_VARIANT_NEW_HOME="nh_reqdtl"
const val FORM_VARIANT_BOTTOM_INLINE_LEAD_FORM="BottomInlineLeadForm"
const val FORM_VARIANT_CASH_BACK="cash_reward_enabled"
const val DEFAULT_OFF_MARKET_SELLER_OBJECT="What is Your Home Worth?"
const val DEFAULT_OFF_MARKET_BUYER_OBJECT="Properties Similar to This"
