/*
 * Lists property types, each pairing a lowercase key with a display label. The type can be looked
 * up from the key.
 */
package com.belvelix.discover.util

enum class PropertyType(val type:String , val displayName:String) {
    APARTMENT("apartment", "Apartment" ),
    CO_OP("co_op", "Co-op" ),
    COND_OP("cond_op", "Cond-op" ),
    CONDO("condo", "Condo" ),
    FARM("farm", "Farm/Ranches" ),
    LAND("land", "Land" ),
    MOBILE("mobile", "Mobile/Mfd" ),
    MULTI_FAMILY("multi_family", "Multi-Family" ),
    OTHER("other", "Other" ),
    SINGLE_FAMILY("single_family", "Single Family Home"),
    TOWNHOME("townhome", "Townhome" );

    companion object {
        /**
         * Exact, case-sensitive match on the key, so "condo" gives CONDO while "Condo" or an
         * unknown key gives null.
         */
        fun findByType(type: String): PropertyType? {
            return entries.find { it.type == type }
        }
    }
}
