/*
 * Holds an address split into city, state, street and ZIP parts; only the area type is required,
 * and the slugs are optional.
 */
package com.obdato.functional.search_business.domain.model

data class ParsedGeoAddress(
    val city: String? = null,
    val stateCode: String? = null,
    val street: String? = null,
    val zipCode: String? = null,
    val stateName: String? = null,
    val areaType: LocationSuggestionAreaType,
    val citySlugId: String? = null,
    val slugId: String? = null,
)
