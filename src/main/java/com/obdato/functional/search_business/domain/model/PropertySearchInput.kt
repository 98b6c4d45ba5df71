/*
 * Describes a property search: a location plus paging, which defaults to 200 results from offset
 * 0.
 */
package com.obdato.functional.search_business.domain.model

data class PropertySearchInput(
    val location: SearchLocationInput = SearchLocationInput(),
    val limit: Int = 200,
    val offset: Int = 0,
)
