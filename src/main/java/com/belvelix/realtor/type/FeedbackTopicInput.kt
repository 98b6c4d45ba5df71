package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class FeedbackTopicInput(val rawValue: String) {
    COLLABORATION_FEATURES("COLLABORATION_FEATURES"),
    EXPERIENCE("EXPERIENCE"),
    FIND_A_REALTOR("FIND_A_REALTOR"),
    MORTGAGE("MORTGAGE"),
    MY_ACCOUNT("MY_ACCOUNT"),
    MY_HOME("MY_HOME"),
    NEWS_INSIGHTS("NEWS_INSIGHTS"),
    NEW_FEATURE("NEW_FEATURE"),
    PROPERTY("PROPERTY"),
    RENTAL_PROPERTY("RENTAL_PROPERTY"),
    /**
     * This has the same raw value as FeedbackSubTopicInput.SEARCH but is a different type, and the
     * two never convert into each other.
     */
    SEARCH("SEARCH"),
    SELLING_A_PROPERTY("SELLING_A_PROPERTY"),
    /**
     *  Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");
    companion object {
        /**
         * These are the twelve topic names without UNKNOWN__. Keep them in step with the constants
         * and knownValues.
         */
        val type: EnumType = EnumType(
            name = "FeedbackTopicInput",
            values = listOf(
            "COLLABORATION_FEATURES",
            "EXPERIENCE",
            "FIND_A_REALTOR",
            "MORTGAGE",
            "MY_ACCOUNT",
            "MY_HOME",
            "NEWS_INSIGHTS",
            "NEW_FEATURE",
            "PROPERTY",
            "RENTAL_PROPERTY",
            "SEARCH",
            "SELLING_A_PROPERTY"
            )
        )
        /**
         * This omits UNKNOWN__, so it has one entry fewer than values().
         */
        fun knownValues(): Array<FeedbackTopicInput> = arrayOf(
            COLLABORATION_FEATURES,
            EXPERIENCE,
            FIND_A_REALTOR,
            MORTGAGE,
            MY_ACCOUNT,
            MY_HOME,
            NEWS_INSIGHTS,
            NEW_FEATURE,
            PROPERTY,
            RENTAL_PROPERTY,
            SEARCH,
            SELLING_A_PROPERTY
            )

        /**
         *  Safe method to get a [FeedbackTopicInput] from its [rawValue] property
         *  @param rawValue the raw value, as presented by the server
         *  @return the entry in [knownValues] having [rawValue] as [FeedbackTopicInput.rawValue],
         *  or [FeedbackTopicInput.UNKNOWN__] if no value in [knownValues] match [rawValue]
         */
        fun safeValueOf(rawValue: String): FeedbackTopicInput = FeedbackTopicInput.values().firstOrNull {
            // The match is exact, so "search" or "" returns UNKNOWN__. Unlike valueOf, it never
            // throws.
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
