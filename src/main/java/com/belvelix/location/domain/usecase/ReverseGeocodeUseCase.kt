/*
 * Turns a latitude and longitude into at most one Address, running the blocking Geocoder call on
 * the IO dispatcher. reverseGeocode asks the geocoder for a single result, then logs success and
 * returns it. It logs a failure and returns null when the list is null or empty, or when the
 * geocoder throws IOException or IllegalArgumentException. Other exceptions propagate to the
 * caller.
 */
package com.belvelix.location.domain.usecase

import android.location.Address
import android.location.Geocoder
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.location.error.NoAddressFoundError
import com.belvelix.realtor_core.network.tracking.enums.Action
import java.io.IOException
import javax.inject.Inject
import com.belvelix.realtor_core.di.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ReverseGeocodeUseCase @Inject constructor(
    private val geocoder: Geocoder,
    private val rdcTrackerManager: RDCTrackerManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    private fun logReverseGeocodeFailure(throwable: Throwable) {
        rdcTrackerManager.logEvent(
            TrackingEvent.HandledException(
                action = Action.REVERSE_GEOCODE_FAILED,
                throwable = throwable,
                group = DevAnalyticGroup.LOCATION,
                severity = SeverityLevel.MAJOR
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    private fun logReverseGeocodeSuccess() {
        rdcTrackerManager.logEvent(
            TrackingEvent.Custom(
                action = Action.REVERSE_GEOCODE_SUCCESS,
                group = DevAnalyticGroup.LOCATION
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    suspend fun reverseGeocode(latitude: Double, longitude: Double): Address? {
        return withContext(ioDispatcher) {
            try {
                // Max results is 1, so index 0 below is the only possible match.
                val addresses = geocoder.getFromLocation(latitude, longitude, 1)

                if (addresses.isNullOrEmpty()) {
                    // An empty result is logged as a NoAddressFoundError, so it shows up beside
                    // the thrown failures under the same action.
                    logReverseGeocodeFailure(NoAddressFoundError())
                    return@withContext null
                }
                logReverseGeocodeSuccess()
                // Return the first matched address for successful geocoding
                addresses[0]
            } catch (e: IOException) {
                // IOException covers the network being unavailable or another I/O failure in the
                // geocoding service.
                logReverseGeocodeFailure(e)
                return@withContext null
            } catch (e: IllegalArgumentException) {
                // Invalid coordinates
                logReverseGeocodeFailure(e)
                return@withContext null
            }
        }
    }
}
