/*
 * Names noise categories by their lowercase string keys.
 */
package com.belvelix.ldplib.model

enum class NoiseCategory(val category: String) {
    AIRPORT("airport"),
    TRAFFIC("traffic"),
    LOCAL("local"),
    SCORE("score");

    companion object {
        /**
         * Scans every constant for an exact, case-sensitive match and returns null when none
         * matches.
         */
        fun fromValue(value: String): NoiseCategory? {
            for (category in values()) {
                if (category.category == value) {
                    return category
                }
            }
            return null
        }
    }
}
