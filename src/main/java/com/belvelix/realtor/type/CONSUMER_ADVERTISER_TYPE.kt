/*
 * Maps advertiser kinds between raw schema strings and enum constants; unlike BrandingType it has
 * no Corporation, so that string maps to UNKNOWN__ here.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class CONSUMER_ADVERTISER_TYPE(val rawValue: String) {
    Agent("Agent"),
    Broker("Broker"),
    Builder("Builder"),
    Community("Community"),
    Management("Management"),
    Office("Office"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType = EnumType(
            name = "CONSUMER_ADVERTISER_TYPE",
            values = listOf("Agent", "Broker", "Builder", "Community", "Management", "Office")
        )

        fun knownValues() = arrayOf(
            Agent,
            Broker,
            Builder,
            Community,
            Management,
            Office,
        )

        /**
         * Linear, case-sensitive search over every constant; any string not equal to a rawValue
         * falls back to UNKNOWN__ without throwing.
         */
        fun safeValueOf(rawValue: String) = CONSUMER_ADVERTISER_TYPE.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
