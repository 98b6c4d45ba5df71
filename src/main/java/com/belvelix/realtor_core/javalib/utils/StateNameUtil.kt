package com.belvelix.realtor_core.javalib.utils

import java.util.Locale

/**
 * US state names and their two-letter postal codes, looked up either way, ignoring case.
 */
class StateNameUtil {
    companion object {
        private val namesByCode: Map<String, String> = mapOf(
            "AL" to "Alabama",
            "AK" to "Alaska",
            "AZ" to "Arizona",
            "AR" to "Arkansas",
            "CA" to "California",
            "CO" to "Colorado",
            "CT" to "Connecticut",
            "DE" to "Delaware",
            "DC" to "District of Columbia",
            "FL" to "Florida",
            "GA" to "Georgia",
            "HI" to "Hawaii",
            "ID" to "Idaho",
            "IL" to "Illinois",
            "IN" to "Indiana",
            "IA" to "Iowa",
            "KS" to "Kansas",
            "KY" to "Kentucky",
            "LA" to "Louisiana",
            "ME" to "Maine",
            "MD" to "Maryland",
            "MA" to "Massachusetts",
            "MI" to "Michigan",
            "MN" to "Minnesota",
            "MS" to "Mississippi",
            "MO" to "Missouri",
            "MT" to "Montana",
            "NE" to "Nebraska",
            "NV" to "Nevada",
            "NH" to "New Hampshire",
            "NJ" to "New Jersey",
            "NM" to "New Mexico",
            "NY" to "New York",
            "NC" to "North Carolina",
            "ND" to "North Dakota",
            "OH" to "Ohio",
            "OK" to "Oklahoma",
            "OR" to "Oregon",
            "PA" to "Pennsylvania",
            "PR" to "Puerto Rico",
            "RI" to "Rhode Island",
            "SC" to "South Carolina",
            "SD" to "South Dakota",
            "TN" to "Tennessee",
            "TX" to "Texas",
            "UT" to "Utah",
            "VT" to "Vermont",
            "VA" to "Virginia",
            "WA" to "Washington",
            "WV" to "West Virginia",
            "WI" to "Wisconsin",
            "WY" to "Wyoming",
        )

        private val codesByName: Map<String, String> =
            namesByCode.entries.associate { (code, name) -> name.lowercase(Locale.ROOT) to code }

        /** The full name for a two-letter code, or null. */
        @JvmStatic
        fun getFullStateName(code: String): String? = namesByCode[code.trim().uppercase(Locale.ROOT)]

        @JvmStatic
        fun stateNameFromAbbreviation(code: String): String? = getFullStateName(code)

        @JvmStatic
        fun findStateName(code: String): String? = getFullStateName(code)

        /** The full name for a two-letter code; any other text comes back unchanged. */
        @JvmStatic
        fun toStateName(code: String): String = getFullStateName(code) ?: code

        /** The two-letter code for a state's name or code, or null. */
        @JvmStatic
        fun getStateAbbreviation(state: String): String? {
            val trimmed = state.trim()
            if (namesByCode.containsKey(trimmed.uppercase(Locale.ROOT))) {
                return trimmed.uppercase(Locale.ROOT)
            }
            return codesByName[trimmed.lowercase(Locale.ROOT)]
        }

        @JvmStatic
        fun stateCodeFromName(state: String): String? = getStateAbbreviation(state)
    }
}
