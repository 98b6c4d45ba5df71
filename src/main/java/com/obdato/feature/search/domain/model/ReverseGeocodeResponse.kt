/*
 * Carries a reverse geocoding message and whether that message reports an error.
 */
package com.obdato.feature.search.domain.model

data class ReverseGeocodeResponse(
    val response: String?,
    val isError: Boolean?
)
