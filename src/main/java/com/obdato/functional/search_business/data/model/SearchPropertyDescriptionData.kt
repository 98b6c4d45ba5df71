/*
 * Holds a listing's beds, baths and square footage as single values and min/max ranges, plus lot
 * size and type; all nullable.
 */
package com.obdato.functional.search_business.data.model

data class SearchPropertyDescriptionData(
    val baths: Double?,
    val bathsMin: Double?,
    val bathsMax: Double?,
    val bathsFullCalc: Int?,
    val bathsPartialCalc: Int?,
    val bedsMin: Int?,
    val bedsMax: Int?,
    val beds: Int?,
    val sqft: Double?,
    val lotSqFt: Double?,
    val sqftMin: Double?,
    val sqftMax: Double?,
    val type: SearchPropertyTypeData?
)
