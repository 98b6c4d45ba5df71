/*
 * Resolves the map options configuration for a screen id, either by querying the GraphQL service
 * or by reading the locally stored copy. The remote path runs only when both the
 * home-and-point-of-interest flag and the map config flag are on. It maps the id to an experience
 * and page pair, builds search criteria from app config, and saves any returned data through the
 * local data source, whose insert result becomes the returned value. A response without data, or
 * any exception other than cancellation, is logged, sent through reportError, and answered from
 * the local source instead. Every other path reads the local source directly.
 */
package com.belvelix.functional.rdc_map.data.repository

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.functional.rdc_map.data.local.room.MapOptionsConfigLocalDataSource
import com.belvelix.functional.rdc_map.data.model.MapOptionsConfig
import com.belvelix.functional.rdc_map.domain.model.MapOptionsConfigId
import com.belvelix.network.IGraphQLManager
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetMapConfigFeatureFlagUseCase
import com.belvelix.realtor.type.MapOptionsExperienceInput
import com.belvelix.realtor.type.MapOptionsPageInput
import com.belvelix.realtor.type.MapOptionsPlatformInput
import com.belvelix.realtor.type.MapOptionsSearchCriteriaInput
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.rdc_core.errors.RDCUnknownError
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class MapOptionsConfigRepositoryImpl @Inject constructor(
    private val mapOptionsConfigLocalDataSource: MapOptionsConfigLocalDataSource,
    private val networkManager: IGraphQLManager,
    private val getMapConfigFeatureFlagUseCase: GetMapConfigFeatureFlagUseCase,
    private val appConfig: AppConfig,
    private val rdcTrackerManager: RDCTrackerManager,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase
) : MapOptionsConfigRepository {

    private companion object {
        private const val TAG = "MapOptionsConfigRepository"
    }

    /**
     * Sends the throwable to New Relic as a handled exception of major severity in the search
     * group. It is called both for empty responses and for thrown exceptions, but never for
     * cancellation.
     */
    private fun reportError(e: Throwable) {
        rdcTrackerManager.logEvent(
            TrackingEvent.HandledException(
                action = Action.MAP_OPTIONS_CONFIGURATION_QUERY_ERROR,
                throwable = e,
                group = DevAnalyticGroup.SEARCH,
                severity = SeverityLevel.MAJOR
            ), TrackingDestination.NEW_RELIC
        )
    }

    // Fetches the configuration remotely when enabled; falls back to the locally stored default otherwise or on failure.
    override suspend fun getLatestConfig(id: String): Result<MapOptionsConfig> {
        // This flag is checked first, so when it is off the map config flag is never consulted and
        // the local copy is returned at once.
        val isHomeAndPointOfInterestFeatureEnabled = getFeatureFlagEnabledUseCase(
            featureKey = FeatureKey.AND_TOP_HAP_INTEGRATION
        )
        return if (isHomeAndPointOfInterestFeatureEnabled) {
            if (getMapConfigFeatureFlagUseCase.invoke()) {
                try {
                    // For example, an id equal to LDP_FOR_RENT.id gives FOR_RENT with LDP, while
                    // any id the three branches don't match, including unknown ones, falls through
                    // to FOR_SALE with SRP.
                    val (mapOptionsExperienceInput, pageInput) = when (id) {
                        MapOptionsConfigId.LDP_FOR_SALE.id -> {
                            MapOptionsExperienceInput.FOR_SALE to MapOptionsPageInput.LDP
                        }
                        MapOptionsConfigId.LDP_FOR_RENT.id -> {
                            MapOptionsExperienceInput.FOR_RENT to MapOptionsPageInput.LDP
                        }
                        MapOptionsConfigId.SRP_FOR_RENT.id -> {
                            MapOptionsExperienceInput.FOR_RENT to MapOptionsPageInput.SRP
                        }
                        else ->
                            MapOptionsExperienceInput.FOR_SALE to MapOptionsPageInput.SRP
                    }

                    // The platform is fixed to ANDROID and config_version to a constant, so only
                    // the OS and app version strings vary with the device build.
                    val criteria = MapOptionsSearchCriteriaInput(
                        page = pageInput,
                        experience = mapOptionsExperienceInput,
                        platform = MapOptionsPlatformInput.ANDROID,
                        platform_version = appConfig.osVersion,
                        client_version = appConfig.versionName,
                        config_version = "1.0.0",
                    )
                    val response = networkManager.getMapOptionsConfiguration(criteria)

                    val data = response.data
                    if (data != null) {
                        // The insert's return value is the Result handed back to the caller, so
                        // fresh data reaches the caller only through this data source.
                        mapOptionsConfigLocalDataSource.insertConfigToDatabase(
                            id = id,
                            data = data
                        )
                    } else {
                        RealtorLog.e(
                            TAG,
                            "MapOptionsConfiguration query response is empty"
                        )
                        reportError(
                            RDCUnknownError(
                                "Success, but data was null during MapOptionsConfiguration api call"
                            )
                        )
                        // Empty data is reported as an error, yet the caller still gets the local
                        // config rather than a failure.
                        mapOptionsConfigLocalDataSource.getLocalConfig(id = id)
                    }
                } catch (e: CancellationException) {
                    // Rethrown so that coroutine cancellation stops the caller instead of being
                    // turned into a local fallback by the general catch below.
                    throw e
                } catch (e: Exception) {
                    // Any other exception from building the query, the network call or the save ends in
                    // the default rather than a failure result.
                    RealtorLog.e(
                        TAG,
                        "MapOptionsConfiguration query error ${e.message}"
                    )
                    reportError(e)
                    mapOptionsConfigLocalDataSource.getLocalConfig(id = id)
                }
            } else {
                // With the map config flag off, there is no network call and no error report.
                mapOptionsConfigLocalDataSource.getLocalConfig(id = id)
            }
        } else {
            mapOptionsConfigLocalDataSource.getLocalConfig(id)
        }
    }
}
