/*
 * Describes the location a user picked, with string fields defaulting to empty and coordinates to
 * null.
 */
package com.obdato.functional.cps.domain.model

data class UserSelectedLocation(
    val address: String = "",
    val areaType: String = "",
    val category: String = "",
    val city: String = "",
    val county: String = "",
    val latitude: Float? = null,
    val longitude: Float? = null,
    val searchText: String = "",
    val state: String = "",
    val stateCode: String = "",
    val street: String = "",
    val zip: String = ""
)
