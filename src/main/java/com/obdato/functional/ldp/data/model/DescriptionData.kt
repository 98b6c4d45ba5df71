/*
 * Property description in which every field is nullable and defaults to null; baths, beds, garage
 * and sqft each appear as a single value and as min and max bounds, alongside text fields and an
 * untyped styles list.
 */
package com.obdato.functional.ldp.data.model

data class DescriptionData (
    val bathsConsolidated: String? = null,
    val baths: Int? = null,
    val bathsFullCalc: Int? = null,
    val bathsPartialCalc: Int? = null,
    val bathsMin: Int? = null,
    val bathsMax: Int? = null,
    val heating: String? = null,
    val cooling: String? = null,
    val beds: Int? = null,
    val bedsMin: Int? = null,
    val bedsMax: Int? = null,
    val garage: Int? = null,
    val garageMin: Int? = null,
    val garageMax: Int? = null,
    val pool: Boolean? = null,
    val sqft: Int? = null,
    val sqftMin: Int? = null,
    val sqftMax: Int? = null,
    val styles: List<*>? = null,
    val lotSqft: Int? = null,
    val units: Int? = null,
    val stories: Int? = null,
    val type: String? = null,
    val text: String? = null,
    val yearBuilt: Int? = null,
    val name: String? = null
)
