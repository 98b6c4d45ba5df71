/*
 * Supplies the map options configuration for an id from a default source or the Room cache,
 * wrapping each outcome in a Result. getLocalConfig checks a feature flag first. When the flag is
 * off, it returns the default without touching the cache. When it is on, it overwrites the cache
 * with the default and reads it back. insertConfigToDatabase maps a GraphQL query response into a
 * MapOptionsConfig, stores it under the id, then reads it back the same way. Both cached paths run
 * on the IO dispatcher and turn exceptions into MapOptionsException, and only the insert path also
 * logs a tracking event.
 */
package com.belvelix.functional.rdc_map.data.local.room

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.functional.rdc_map.data.exception.MapOptionsException
import com.belvelix.functional.rdc_map.data.local.room.dao.MapOptionsConfigDao
import com.belvelix.functional.rdc_map.data.local.room.entity.MapOptionsConfigModel
import com.belvelix.functional.rdc_map.data.local.room.mapper.mapMetadata
import com.belvelix.functional.rdc_map.data.local.room.mapper.mapSections
import com.belvelix.functional.rdc_map.data.model.MapOptionsConfig
import com.belvelix.realtor.queries.frontdoor.GetMapOptionsConfigurationQuery
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.rdc_core.errors.RDCUnknownError
import com.belvelix.realtor_core.di.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MapOptionsConfigLocalDataSource @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val mapOptionsConfigDao: MapOptionsConfigDao,
    private val defaultMapOptionsConfigDao: DefaultMapOptionsConfigDao,
    private val rdcTrackerManager: RDCTrackerManager,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
) {
    suspend fun getLocalConfig(id: String): Result<MapOptionsConfig> {
        if (!getFeatureFlagEnabledUseCase(FeatureKey.AND_TOP_HAP_INTEGRATION)) {
            // With the flag off, this runs on the caller's dispatcher outside any try/catch, so an
            // exception from the default source propagates instead of becoming a failure Result.
            return Result.success(defaultMapOptionsConfigDao.getDefaultConfig(id))
        }
        return withContext(ioDispatcher) {
            try {
                val defaultConfig = defaultMapOptionsConfigDao.getDefaultConfig(id)
                val cachedConfig = mapOptionsConfigDao.findById(id)?.mapOptionsConfig
                // The comparison uses equals, and a missing row gives null, which differs from any
                // non-null default. Either way the row is rewritten, so afterwards the cache holds
                // the default config.
                if (cachedConfig != defaultConfig) {
                    mapOptionsConfigDao.insert(
                        MapOptionsConfigModel(
                            id = id,
                            mapOptionsConfig = defaultConfig
                        )
                    )
                }

                // get the value from db
                val dbConfig = mapOptionsConfigDao.findById(id)?.mapOptionsConfig

                // The stored config is used only when its sections list is non-null and non-empty.
                // For example, a row with sections = [] yields the default config.
                val resultConfig = if (dbConfig != null && !dbConfig.sections.isNullOrEmpty()) {
                    // This queries the row a third time, and if it is gone by now the elvis
                    // operator falls back to the default.
                    mapOptionsConfigDao.findById(id)?.mapOptionsConfig ?: defaultConfig
                } else {
                    defaultConfig
                }
                Result.success(resultConfig)
            } catch (e: Exception) {
                // When the exception has no message, toString on the null message produces the
                // text "null".
                Result.failure(MapOptionsException(message = e.message.toString()))
            }
        }
    }

    suspend fun insertConfigToDatabase(
        id: String,
        data: GetMapOptionsConfigurationQuery.Data
    ): Result<MapOptionsConfig> {
        return withContext(ioDispatcher) {
            try {
                // The safe-call chain passes null to the mappers when the response lacks
                // get_map_options_configuration or map_config.
                val metaData = mapMetadata(data.get_map_options_configuration?.map_config?.metadata)
                val sections =
                    mapSections(data.get_map_options_configuration?.map_config?.sections)

                val model = MapOptionsConfigModel(
                    id = id,
                    mapOptionsConfig = MapOptionsConfig(
                        sections = sections,
                        metadata = metaData,
                    )
                )
                // Writes the freshly mapped config under the id before reading it back, so the
                // same sections check below decides whether it or the default is returned.
                mapOptionsConfigDao.insert(model)

                val defaultConfig = defaultMapOptionsConfigDao.getDefaultConfig(id)
                val dbConfig = mapOptionsConfigDao.findById(id)?.mapOptionsConfig

                val resultConfig = if (dbConfig != null && !dbConfig.sections.isNullOrEmpty()) {
                    mapOptionsConfigDao.findById(id)?.mapOptionsConfig ?: defaultConfig
                } else {
                    defaultConfig
                }

                Result.success(resultConfig)
            }catch (e: Exception){
                // Every exception here is logged to New Relic as a misconfigured response, whether
                // it came from mapping, the insert or the reads.
                rdcTrackerManager.logEvent(
                    TrackingEvent.HandledException(
                        action = Action.MAP_OPTIONS_CONFIGURATION_QUERY_ERROR,
                        throwable = RDCUnknownError("Success, but returned remote config response is misconfigured"),
                        group = DevAnalyticGroup.SEARCH,
                        severity = SeverityLevel.MAJOR
                    ),
                    TrackingDestination.NEW_RELIC
                )
                Result.failure(MapOptionsException(message = e.message.toString()))
            }
        }
    }

}
