/*
 * Holds reverse-geocode details, an error flag and an Android Address, all nullable.
 */
package com.obdato.functional.search_business.domain.model.geolocation

import android.location.Address

data class ReverseGeocodeResponse(
    val response: ReverseGeocodeDetails?,
    val isError: Boolean?,
    val address: Address?
)
