package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

/**
 * The constants are lowercase because rawValue must equal the wire string exactly, so "ASC"
 * resolves to UNKNOWN__.
 */
enum class SortDirection(val rawValue: String) {
	asc("asc"),
	desc("desc"),
	/**
	 * An enum value that is not supported by current client
	 * Auto added for handling unknown enum values.
	 */
	UNKNOWN__("UNKNOWN__");

	companion object {
		/**
		 * Returns a list of known @SortDirection enum value.
		 */
		fun knownValues(): Array<SortDirection> {
			return values().filter {
				// Exclude the auto added enum value
				it != UNKNOWN__
			}.toTypedArray()
		}

		/**
		 * Returns the enum type 'SortDirection'.
		 */
		val type: EnumType = EnumType(name = "SortDirection", values = listOf("asc", "desc",))

		/**
		 * Safely returns an enum value for the provided [rawValue].
		 */
		fun safeValueOf(rawValue: String): SortDirection {
			// An empty or unrecognised string never throws here and always yields UNKNOWN__.
			return values().find {
				it.rawValue == rawValue
			}
				// Return UNKNOWN__ if the raw value does not match any known enum value
				?: UNKNOWN__
		}
	}
}
