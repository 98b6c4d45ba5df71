package com.obdato.functional.search_business.data.model

/**
 * All fields are nullable.
 */
data class SearchResultLocationData(
    val countyName: String?,
    val neighborhoods: List<SearchLocationNeighborhoodData>?,
    val address: SearchLocationAddressData?,
    val streetViewUrl: String?,
    val countyFips: String?
)
