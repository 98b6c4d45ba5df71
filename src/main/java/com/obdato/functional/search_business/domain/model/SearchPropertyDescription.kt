/*
 * Holds size and layout figures for a property in search results, with an optional
 * SearchPropertyType. Every field is nullable and defaults to null, so any subset can be built.
 */
package com.obdato.functional.search_business.domain.model

data class SearchPropertyDescription(
    val baths: Double? = null,
    val bathsMin: Double? = null,
    val bathsMax: Double? = null,
    val bathsFullCalc: Int? = null,
    val bathsPartialCalc: Int? = null,
    val bedsMin: Int? = null,
    val bedsMax: Int? = null,
    val beds: Int? = null,
    val sqft: Double? = null,
    val lotSqFt: Double? = null,
    val sqftMin: Double? = null,
    val sqftMax: Double? = null,
    val type: SearchPropertyType? = null
)
