package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

/**
 * Lookup compares rawValue, not the constant name, so a renamed constant still resolves if its
 * rawValue is kept.
 */
enum class FeedbackRoleInput(val rawValue: String) {
    BUILDER("BUILDER"),
    HOME_BUYER("HOME_BUYER"),
    HOME_BUYER_SELLER("HOME_BUYER_SELLER"),
    HOME_SELLER("HOME_SELLER"),
    INVESTOR("INVESTOR"),
    LANDLORD_OWNER("LANDLORD_OWNER"),
    LENDER_TITLE_OFFICER("LENDER_TITLE_OFFICER"),
    OTHER("OTHER"),
    REAL_ESTATE_AGENT("REAL_ESTATE_AGENT"),
    REAL_ESTATE_BROKER("REAL_ESTATE_BROKER"),
    RENTER("RENTER"),
    /**
     *  Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");
    companion object {
        /**
         * This lists the schema values without UNKNOWN__. A new role must be added here, to the
         * constants and to knownValues together.
         */
        val type: EnumType = EnumType(
            name = "FeedbackRoleInput",
            values = listOf(
            "BUILDER",
            "HOME_BUYER",
            "HOME_BUYER_SELLER",
            "HOME_SELLER",
            "INVESTOR",
            "LANDLORD_OWNER",
            "LENDER_TITLE_OFFICER",
            "OTHER",
            "REAL_ESTATE_AGENT",
            "REAL_ESTATE_BROKER",
            "RENTER"
            )
        )
        /**
         * This omits UNKNOWN__, unlike values().
         */
        fun knownValues(): Array<FeedbackRoleInput> = arrayOf(
            BUILDER,
            HOME_BUYER,
            HOME_BUYER_SELLER,
            HOME_SELLER,
            INVESTOR,
            LANDLORD_OWNER,
            LENDER_TITLE_OFFICER,
            OTHER,
            REAL_ESTATE_AGENT,
            REAL_ESTATE_BROKER,
            RENTER
            )

        /**
         *  Safe method to get a [FeedbackRoleInput] from its [rawValue] property
         *  @param rawValue the raw value, as presented by the server
         *  @return the entry in [knownValues] having [rawValue] as [FeedbackRoleInput.rawValue],
         *  or [FeedbackRoleInput.UNKNOWN__] if no value in [knownValues] match [rawValue]
         */
        fun safeValueOf(rawValue: String): FeedbackRoleInput = FeedbackRoleInput.values().firstOrNull {
            // The match is exact and case-sensitive, so "home_buyer" yields UNKNOWN__ where
            // valueOf would throw. values() includes UNKNOWN__, so "UNKNOWN__" itself maps to it.
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
