/*
 * Converts feedback subtopic strings to enum constants and describes this enum to the Apollo
 * runtime. Each constant's rawValue is identical to its name, and that string is what is sent and
 * received. The companion keeps two hand-written lists beside the constants: the EnumType value
 * list and knownValues, and both leave out UNKNOWN__. safeValueOf reads neither list and scans
 * values() instead. A constant added without updating both lists still resolves, but it is missing
 * from type and knownValues.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

/**
 * rawValue is the wire string, not the constant's name, so renaming a constant while keeping its
 * rawValue leaves decoding unchanged.
 */
enum class FeedbackSubTopicInput(val rawValue: String) {
    AGENT_PROFESSIONAL("AGENT_PROFESSIONAL"),
    ARTICLE_SUGGESTION("ARTICLE_SUGGESTION"),
    CALCULATOR("CALCULATOR"),
    CLAIMING_HOME("CLAIMING_HOME"),
    CO_BUYER_RENTER_FEATURE("CO_BUYER_RENTER_FEATURE"),
    CRIME("CRIME"),
    ENVIRONMENTAL_RISK("ENVIRONMENTAL_RISK"),
    FILTER_RESULTS("FILTER_RESULTS"),
    FOR_SALE_BY_OWNER("FOR_SALE_BY_OWNER"),
    GUIDES("GUIDES"),
    HIDDEN_HOMES("HIDDEN_HOMES"),
    HOME_FACTS("HOME_FACTS"),
    HOME_VALUE("HOME_VALUE"),
    HOME_VALUE_ESTIMATE("HOME_VALUE_ESTIMATE"),
    HOUSING_TRENDS("HOUSING_TRENDS"),
    INCORRECT_LISTING_DETAILS("INCORRECT_LISTING_DETAILS"),
    INQUIRY_RESPONSE("INQUIRY_RESPONSE"),
    INSIGHTS("INSIGHTS"),
    KEYWORD_SEARCH("KEYWORD_SEARCH"),
    KUDOS("KUDOS"),
    LISTINGS("LISTINGS"),
    LOGIN("LOGIN"),
    /**
     * MAP and MAPS are distinct values, as are NEIGHBORHOOD and NEIGHBORHOODS and PHOTO and
     * PHOTOS, and the exact matching in safeValueOf never folds a plural into its singular.
     */
    MAP("MAP"),
    MAPS("MAPS"),
    MONTHLY_PAYMENT("MONTHLY_PAYMENT"),
    NEIGHBORHOOD("NEIGHBORHOOD"),
    NEIGHBORHOODS("NEIGHBORHOODS"),
    NEW_FILTER_REQUEST("NEW_FILTER_REQUEST"),
    NOTIFICATIONS("NOTIFICATIONS"),
    OPEN_HOUSES("OPEN_HOUSES"),
    OTHER("OTHER"),
    PERFORMANCE("PERFORMANCE"),
    PHOTO("PHOTO"),
    PHOTOS("PHOTOS"),
    POSITIVE_FEEDBACK("POSITIVE_FEEDBACK"),
    PROFESSIONAL_LOGIN("PROFESSIONAL_LOGIN"),
    PROFILE_DETAILS("PROFILE_DETAILS"),
    PROPERTY_DETAIL("PROPERTY_DETAIL"),
    PROPERTY_FEEDBACK_FEATURE("PROPERTY_FEEDBACK_FEATURE"),
    PROPERTY_HISTORY("PROPERTY_HISTORY"),
    RATINGS_REVIEWS("RATINGS_REVIEWS"),
    REAL_ESTATE_NEWS("REAL_ESTATE_NEWS"),
    RECOMMENDATIONS("RECOMMENDATIONS"),
    RECOMMENDED_HOMES("RECOMMENDED_HOMES"),
    RENTAL_AVAILABILITY("RENTAL_AVAILABILITY"),
    REQUEST_SHOWING("REQUEST_SHOWING"),
    SAVED_HOMES("SAVED_HOMES"),
    SAVED_SEARCHES("SAVED_SEARCHES"),
    SCHOOLS("SCHOOLS"),
    SEARCH("SEARCH"),
    SELLERS_MARKETPLACE("SELLERS_MARKETPLACE"),
    SELLER_REPORT("SELLER_REPORT"),
    SUGGESTION("SUGGESTION"),
    SUSPICIOUS_LISTING("SUSPICIOUS_LISTING"),
    TECHNICAL_ISSUE("TECHNICAL_ISSUE"),
    TEXT("TEXT"),
    /**
     * This is the last known constant, so UNKNOWN__ sits after every server value in values() and
     * is reached by the scan in safeValueOf only when the input is literally "UNKNOWN__".
     */
    VISUALLY_SIMILAR_HOMES("VISUALLY_SIMILAR_HOMES"),
    /**
     *  Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");
    /**
     * Both lists below repeat every constant except UNKNOWN__, in declaration order, so adding or
     * removing a constant means editing all three places.
     */
    companion object {
        /**
         * This is built once when the companion initialises and describes the GraphQL enum by its
         * name and declared values; UNKNOWN__ is kept out because it is the client-side fallback
         * for unrecognised values, not a server value.
         */
        val type: EnumType = EnumType(
            name = "FeedbackSubTopicInput",
            values = listOf(
            "AGENT_PROFESSIONAL",
            "ARTICLE_SUGGESTION",
            "CALCULATOR",
            "CLAIMING_HOME",
            "CO_BUYER_RENTER_FEATURE",
            "CRIME",
            "ENVIRONMENTAL_RISK",
            "FILTER_RESULTS",
            "FOR_SALE_BY_OWNER",
            "GUIDES",
            "HIDDEN_HOMES",
            "HOME_FACTS",
            "HOME_VALUE",
            "HOME_VALUE_ESTIMATE",
            "HOUSING_TRENDS",
            "INCORRECT_LISTING_DETAILS",
            "INQUIRY_RESPONSE",
            "INSIGHTS",
            "KEYWORD_SEARCH",
            "KUDOS",
            "LISTINGS",
            "LOGIN",
            "MAP",
            "MAPS",
            "MONTHLY_PAYMENT",
            "NEIGHBORHOOD",
            "NEIGHBORHOODS",
            "NEW_FILTER_REQUEST",
            "NOTIFICATIONS",
            "OPEN_HOUSES",
            "OTHER",
            "PERFORMANCE",
            "PHOTO",
            "PHOTOS",
            "POSITIVE_FEEDBACK",
            "PROFESSIONAL_LOGIN",
            "PROFILE_DETAILS",
            "PROPERTY_DETAIL",
            "PROPERTY_FEEDBACK_FEATURE",
            "PROPERTY_HISTORY",
            "RATINGS_REVIEWS",
            "REAL_ESTATE_NEWS",
            "RECOMMENDATIONS",
            "RECOMMENDED_HOMES",
            "RENTAL_AVAILABILITY",
            "REQUEST_SHOWING",
            "SAVED_HOMES",
            "SAVED_SEARCHES",
            "SCHOOLS",
            "SEARCH",
            "SELLERS_MARKETPLACE",
            "SELLER_REPORT",
            "SUGGESTION",
            "SUSPICIOUS_LISTING",
            "TECHNICAL_ISSUE",
            "TEXT",
            "VISUALLY_SIMILAR_HOMES"
            )
        )
        /**
         * arrayOf builds a fresh array on every call, so a caller may modify the result without
         * affecting later calls; unlike values(), it excludes UNKNOWN__.
         */
        fun knownValues(): Array<FeedbackSubTopicInput> = arrayOf(
            AGENT_PROFESSIONAL,
            ARTICLE_SUGGESTION,
            CALCULATOR,
            CLAIMING_HOME,
            CO_BUYER_RENTER_FEATURE,
            CRIME,
            ENVIRONMENTAL_RISK,
            FILTER_RESULTS,
            FOR_SALE_BY_OWNER,
            GUIDES,
            HIDDEN_HOMES,
            HOME_FACTS,
            HOME_VALUE,
            HOME_VALUE_ESTIMATE,
            HOUSING_TRENDS,
            INCORRECT_LISTING_DETAILS,
            INQUIRY_RESPONSE,
            INSIGHTS,
            KEYWORD_SEARCH,
            KUDOS,
            LISTINGS,
            LOGIN,
            MAP,
            MAPS,
            MONTHLY_PAYMENT,
            NEIGHBORHOOD,
            NEIGHBORHOODS,
            NEW_FILTER_REQUEST,
            NOTIFICATIONS,
            OPEN_HOUSES,
            OTHER,
            PERFORMANCE,
            PHOTO,
            PHOTOS,
            POSITIVE_FEEDBACK,
            PROFESSIONAL_LOGIN,
            PROFILE_DETAILS,
            PROPERTY_DETAIL,
            PROPERTY_FEEDBACK_FEATURE,
            PROPERTY_HISTORY,
            RATINGS_REVIEWS,
            REAL_ESTATE_NEWS,
            RECOMMENDATIONS,
            RECOMMENDED_HOMES,
            RENTAL_AVAILABILITY,
            REQUEST_SHOWING,
            SAVED_HOMES,
            SAVED_SEARCHES,
            SCHOOLS,
            SEARCH,
            SELLERS_MARKETPLACE,
            SELLER_REPORT,
            SUGGESTION,
            SUSPICIOUS_LISTING,
            TECHNICAL_ISSUE,
            TEXT,
            VISUALLY_SIMILAR_HOMES
            )

        /**
         *  Safe method to get a [FeedbackSubTopicInput] from its [rawValue] property
         *  @param rawValue the raw value, as presented by the server
         *  @return the entry in [knownValues] having [rawValue] as [FeedbackSubTopicInput.rawValue],
         *  or [FeedbackSubTopicInput.UNKNOWN__] if no value in [knownValues] match [rawValue]
         */
        fun safeValueOf(rawValue: String): FeedbackSubTopicInput = FeedbackSubTopicInput.values().firstOrNull {
            // The comparison is exact and case-sensitive over values(), which includes UNKNOWN__:
            // "MAPS" returns MAPS, "maps" falls through to the elvis and yields UNKNOWN__, and
            // "UNKNOWN__" matches the fallback constant directly. Each call allocates a new
            // values() array and scans it linearly.
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
