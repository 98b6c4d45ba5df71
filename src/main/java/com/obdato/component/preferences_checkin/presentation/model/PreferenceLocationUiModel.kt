/*
 * Holds a location's address parts, coordinates and search text, with empty-string and null
 * defaults so callers set only the fields they have.
 */
package com.obdato.component.preferences_checkin.presentation.model

data class PreferenceLocationUiModel(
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
