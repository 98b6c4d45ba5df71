/*
 * Groups the location details of a search result; every field is optional and defaults to null.
 */
package com.obdato.functional.search_business.domain.model

data class SearchResultLocation (
    val countyName: String? = null,
    val neighborhoods: List<SearchLocationNeighborhood>? = null,
    val address : SearchLocationAddress? = null,
    val streetViewUrl: String? = null,
    val countyFips: String? = null,
)
