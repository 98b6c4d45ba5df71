/*
 * Maps branding kinds between raw schema strings and enum constants, with UNKNOWN__ absorbing any
 * string the schema does not list.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class BrandingType(val rawValue: String) {
    Agent("Agent"),
    Broker("Broker"),
    Builder("Builder"),
    Community("Community"),
    Corporation("Corporation"),
    Management("Management"),
    Office("Office"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType = EnumType(
            name = "BrandingType",
            values = listOf("Agent", "Broker", "Builder", "Community", "Corporation", "Management", "Office")
        )

        fun knownValues() = arrayOf(
            Agent,
            Broker,
            Builder,
            Community,
            Corporation,
            Management,
            Office,
        )

        /**
         * Exact, case-sensitive match over all constants, UNKNOWN__ included, so "agent" or "Team"
         * yield UNKNOWN__ instead of throwing as valueOf would.
         */
        fun safeValueOf(rawValue: String) = BrandingType.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
