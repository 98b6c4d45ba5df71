package com.belvelix.realtor.firsttimeuser.domain.model

/**
 * This represents the the data class that has the location that the user has selected.
 */

data class UserSelectedLocation (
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
    val zip: String = "",
)
