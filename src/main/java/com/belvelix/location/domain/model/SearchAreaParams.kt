/*
 * Bundles a search area's state, city, county, neighborhood and postal code, each defaulting to
 * empty.
 */
package com.belvelix.location.domain.model

data class SearchAreaParams(
    val stateCode: String = "",
    val state: String = "",
    val city: String = "",
    val county: String = "",
    val neighborhood: String = "",
    val postalCode: String = ""
)
