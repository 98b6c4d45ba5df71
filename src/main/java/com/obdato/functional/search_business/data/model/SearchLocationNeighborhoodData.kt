/*
 * Holds a neighborhood's name, city, state code and level, all nullable.
 */
package com.obdato.functional.search_business.data.model

data class SearchLocationNeighborhoodData(
    val name: String?,
    val city: String?,
    val stateCode: String?,
    val level: String?
)
