/*
 * Kinds of listing the map can show, with lookup by lowercase name.
 */
package com.belvelix.functional.rdc_map.domain.model

enum class MapExperienceType {
    FOR_SALE,
    FOR_RENT,
    SOLD;

    companion object {
        /**
         * Matches only the exact lowercase form: "sold" gives SOLD, but "SOLD" or null gives null.
         */
        fun fromName(experienceType: String?) = values()
            .firstOrNull { type -> type.name.lowercase() == experienceType }
    }
}
