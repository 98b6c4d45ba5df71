/*
 * Null-tolerant checks and filters for optional values; null never passes any of these tests.
 */
package com.belvelix.realtor.search.criteria.converter

internal class ParseValue {
    companion object {

        fun isTrue(input: Boolean?): Boolean {
            return input == true
        }

        /**
         * Only an explicit false returns true; null returns false, so this is not the negation of
         * isTrue.
         */
        fun isFalse(input: Boolean?): Boolean {
            return input == false
        }

        fun isNotNegative(input: Int?): Boolean {
            return input != null && input >= 0
        }

        fun isPositive(input: Int?): Boolean {
            return input != null && input > 0
        }

        fun positiveOrNull(input: Int?): Int? {
            return if (isPositive(input)) input else null
        }

        /**
         * Unlike positiveOrNull, zero is kept: notNegativeOrNull(0) gives 0, while
         * positiveOrNull(0) gives null.
         */
        fun notNegativeOrNull(input: Int?): Int? {
            return if (isNotNegative(input)) input else null
        }

        fun isPositive(input: Double?): Boolean {
            return input != null && input > 0
        }

        fun positiveOrNull(input: Double?): Double? {
            return if (isPositive(input)) input else null
        }
    }
}
