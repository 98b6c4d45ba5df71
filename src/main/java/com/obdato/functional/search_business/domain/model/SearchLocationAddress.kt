/*
 * Holds one postal address broken into optional parts plus an optional coordinate; every field
 * defaults to null, so callers can build it from any subset, and data-class equality compares all
 * twelve fields.
 */
package com.obdato.functional.search_business.domain.model

data class SearchLocationAddress(
    val line: String? = null,
    val unit: String? = null,
    val streetNumber: String? = null,
    val streetName: String? = null,
    val streetSuffix: String? = null,
    val city: String? = null,
    val postalCode: String? = null,
    val stateCode: String? = null,
    val state: String? = null,
    val county: String? = null,
    val country: String? = null,
    val coordinate: Coordinate? = null
)
