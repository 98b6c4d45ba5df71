package com.belvelix.realtor_core.javalib.utils

import java.util.Locale

/**
 * US state names and their two-letter postal codes, looked up either way. Names match whatever
 * their case; a lookup that finds nothing gives null, or the input where the caller keeps it.
 */
class StateNameUtil {
    companion object {
        private val STATES: Map<String, String> = linkedMapOf(
            "AL" to "Alabama", "AK" to "Alaska", "AZ" to "Arizona", "AR" to "Arkansas",
            "CA" to "California", "CO" to "Colorado", "CT" to "Connecticut", "DE" to "Delaware",
            "DC" to "District of Columbia", "FL" to "Florida", "GA" to "Georgia", "HI" to "Hawaii",
            "ID" to "Idaho", "IL" to "Illinois", "IN" to "Indiana", "IA" to "Iowa", "KS" to "Kansas",
            "KY" to "Kentucky", "LA" to "Louisiana", "ME" to "Maine", "MD" to "Maryland",
            "MA" to "Massachusetts", "MI" to "Michigan", "MN" to "Minnesota", "MS" to "Mississippi",
            "MO" to "Missouri", "MT" to "Montana", "NE" to "Nebraska", "NV" to "Nevada",
            "NH" to "New Hampshire", "NJ" to "New Jersey", "NM" to "New Mexico", "NY" to "New York",
            "NC" to "North Carolina", "ND" to "North Dakota", "OH" to "Ohio", "OK" to "Oklahoma",
            "OR" to "Oregon", "PA" to "Pennsylvania", "PR" to "Puerto Rico", "RI" to "Rhode Island",
            "SC" to "South Carolina", "SD" to "South Dakota", "TN" to "Tennessee", "TX" to "Texas",
            "UT" to "Utah", "VT" to "Vermont", "VA" to "Virginia", "WA" to "Washington",
            "WV" to "West Virginia", "WI" to "Wisconsin", "WY" to "Wyoming"
        )

        private fun codeForName(name: String): String? =
            STATES.entries.firstOrNull { it.value.equals(name.trim(), ignoreCase = true) }?.key

        /** Full name for a two-letter code, or null. */
        fun getFullStateName(code: String): String? = STATES[code.trim().uppercase(Locale.US)]

        /** Code for a full name, or the code itself when it is given; null otherwise. */
        fun getStateAbbreviation(state: String): String? =
            codeForName(state) ?: state.trim().uppercase(Locale.US).takeIf { STATES.containsKey(it) }

        fun stateNameFromAbbreviation(code: String): String? = getFullStateName(code)

        fun findStateName(address: String): String? = getFullStateName(address)

        /** Full name for a code; any other input comes back unchanged. */
        fun toStateName(code: String): String = getFullStateName(code) ?: code

        fun getStateName(state: String): String = toStateName(state)

        fun stateCodeFromName(name: String): String? = getStateAbbreviation(name)

        fun resolveState(state: String): String? = getStateAbbreviation(state)

        /** Code for a name or code; any other input comes back unchanged. */
        fun getStateCode(address: String): String = getStateAbbreviation(address) ?: address

        fun formatState(state: String): String = getStateCode(state)

        fun normalizeState(state: String): String = getStateCode(state)

        /** A full name becomes its code and a code its full name; anything else gives null. */
        fun convertStateName(state: String?): String? =
            state?.let { codeForName(it) ?: getFullStateName(it) }
    }
}
