/*
 * Fetches geo statistics for an area on the IO dispatcher and reduces them to a median sale price
 * and a median rent price. getMedianPrice takes the search level from the most specific non-empty
 * field and passes it, with all the area fields, to the networking call. It returns null when the
 * call throws, when the response has no housing market data, or when reading that data throws.
 * Failures are logged as major handled exceptions, and a success event is logged once housing
 * market data is present; both go to the same tracking destination.
 */
package com.belvelix.location.domain.usecase

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.location.domain.model.MedianPriceModel
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor_core.network.tracking.enums.Action
import javax.inject.Inject
import com.belvelix.realtor_core.di.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetMedianPriceUseCase @Inject constructor(
    private val rdcNetworking: RDCNetworking,
    private val rdcTrackerManager: RDCTrackerManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    // Picks the most specific area level that has a value
    private fun determineSearchLevel(
        city: String,
        county: String,
        neighborhood: String,
        postalCode: String
    ): String {
        // Order matters: postal code beats neighborhood, city, then county. With only a state, the
        // level is empty.
        return when {
            postalCode.isNotEmpty() -> "postal_code"
            neighborhood.isNotEmpty() -> "neighborhood"
            city.isNotEmpty() -> "city"
            county.isNotEmpty() -> "county"
            else -> ""
        }
    }

    private fun logGeoStatisticsFailure(exception: Exception) {
        rdcTrackerManager.logEvent(
            TrackingEvent.HandledException(
                action = Action.GET_GEO_STATISTICS_FAILED,
                throwable = exception,
                group = DevAnalyticGroup.LOCATION,
                severity = SeverityLevel.MAJOR
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    private fun logGeoStatisticsSuccess() {
        rdcTrackerManager.logEvent(
            TrackingEvent.Custom(
                action = Action.GET_GEO_STATISTICS_SUCCESS,
                group = DevAnalyticGroup.LOCATION
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    /**
     * Any Exception from the call or from reading the result becomes null rather than being
     * thrown. A non-null model can still hold two null prices, for example when no by_prop_type
     * entry has type "home".
     */
    suspend fun getMedianPrice(
        stateCode: String,
        state: String,
        city: String,
        county: String,
        neighborhood: String,
        postalCode: String
    ): MedianPriceModel? {
        return withContext(ioDispatcher) {
            val response = try {
                rdcNetworking.getGeoStatistics(
                    determineSearchLevel(city, county, neighborhood, postalCode),
                    stateCode,
                    state,
                    city,
                    county,
                    neighborhood,
                    postalCode,
                    listOf("home")
                )
            } catch (e: Exception) {
                logGeoStatisticsFailure(e)
                // This local return exits withContext with null, so the second block never runs
                // after a failed call.
                return@withContext null
            }

            try {
                val geoStatistics =
                    (response.data)?.geo?.geo_statistics?.housing_market ?: return@withContext null

                // Success is logged as soon as housing market data exists, even if both prices
                // then turn out to be null.
                logGeoStatisticsSuccess()

                // Only the first entry whose type is "home" is used; a null entry gives null ==
                // "home", which is false, so it is skipped.
                val medianSalePrice = geoStatistics.by_prop_type?.firstOrNull {
                    it?.type == "home"
                }?.attributes?.median_listing_price
                val medianRentPrice = geoStatistics.median_rent_price
                return@withContext MedianPriceModel(
                    medianSalePrice = medianSalePrice,
                    medianRentPrice = medianRentPrice
                )

            } catch (e: Exception) {
                logGeoStatisticsFailure(e)
            }
            // This line is reached only when reading the response threw.
            return@withContext null
        }
    }

    companion object
}
