/*
 * Holds a search result's address as nullable parts plus an optional coordinate; country is the
 * only field with a default, which is null.
 */
package com.obdato.functional.search_business.data.model

import com.belvelix.network.data.models.CoordinateData

data class SearchLocationAddressData(
    val line: String?,
    val unit: String?,
    val streetNumber: String?,
    val streetName: String?,
    val streetSuffix: String?,
    val city: String?,
    val postalCode: String?,
    val stateCode: String?,
    val state: String?,
    val county: String?,
    val country: String? = null,
    val coordinate: CoordinateData?
)
