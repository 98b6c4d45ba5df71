/*
 * One suspending call gives the device's location as a result data object.
 */
package com.obdato.functional.search_business.data

import com.obdato.functional.search_business.data.model.geolocation.CurrentLocationResultData

/**
 * The device's current location.
 */
interface CurrentLocationSource {
    suspend fun getCurrentLocation(): CurrentLocationResultData
}
