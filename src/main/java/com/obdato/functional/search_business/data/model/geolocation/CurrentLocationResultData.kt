/*
 * Three possible outcomes: Empty, OnFailed with an optional message and throwable, or OnSuccess
 * with lat and lon values.
 */
package com.obdato.functional.search_business.data.model.geolocation

sealed class CurrentLocationResultData {
    data object Empty : CurrentLocationResultData()

    data class OnFailed(
        val message: String?,
        val throwable: Throwable?,
    ) : CurrentLocationResultData()

    data class OnSuccess(
        val lat: Double,
        val lon: Double,
    ) : CurrentLocationResultData()
}
