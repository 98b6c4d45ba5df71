/*
 * Maps version keys V1 to V7 to lists of listing field names; V5 to V7 combine the single-field
 * lists.
 */
package com.belvelix.discover.util

object DiscoverConstants {
    val fieldsByVersion = mapOf(
        "V1" to listOf("LIST_PRICE"),
        "V2" to listOf("BEDS"),
        "V3" to listOf("BATHS"),
        "V4" to listOf("SQFT"),
        "V5" to listOf("LIST_PRICE", "BEDS"),
        "V6" to listOf("LIST_PRICE", "BEDS", "BATHS"),
        "V7" to listOf("LIST_PRICE", "BEDS", "BATHS", "SQFT")
    )
}
