package com.obdato.functional.search_business.data.model

/**
 * All fields are nullable. Neighborhoods elements are untyped, so each must be type-checked.
 */
data class SearchResultLocationData(
    val countyName: String?,
    val neighborhoods: List<*>?,
    val address: SearchLocationAddressData?,
    val streetViewUrl: String?,
    val countyFips: String?
)
