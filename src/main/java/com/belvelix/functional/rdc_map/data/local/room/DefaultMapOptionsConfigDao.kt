/*
 * Loads a bundled default map options configuration from a raw JSON resource and parses it with
 * Gson. A feature flag decides whether each of the four config ids gets its own file or whether
 * they share one LDP file and one SRP file. The suspend loader does the resource reading on the IO
 * dispatcher.
 */
package com.belvelix.functional.rdc_map.data.local.room

import android.content.Context
import com.belvelix.realtor_core.di.IoDispatcher
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.belvelix.functional.rdc_map.R
import com.belvelix.functional.rdc_map.data.model.MapOptionsConfig
import com.belvelix.functional.rdc_map.domain.model.MapOptionsConfigId
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.BufferedReader
import java.io.InputStreamReader
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DefaultMapOptionsConfigDao @Inject constructor(
    @ApplicationContext private val app: Context,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    private val gson: Gson,
) {
    /**
     * The flag is read on every call, so a change to the flag applies to the next load. Any id
     * that doesn't match, including unknown ids, falls back to the SRP for-sale file when the flag
     * is on and to the SRP file when it is off.
     */
    private fun resolveRawResource(id: String): Int {
        return if (getFeatureFlagEnabledUseCase(FeatureKey.AND_TOP_HAP_INTEGRATION)) {
            when (id) {
                MapOptionsConfigId.LDP_FOR_RENT.id -> {
                    R.raw.default_ldp_for_rent_map_options_config
                }

                MapOptionsConfigId.LDP_FOR_SALE.id -> {
                    R.raw.default_ldp_for_sale_map_options_config
                }

                MapOptionsConfigId.SRP_FOR_RENT.id -> {
                    R.raw.default_srp_for_rent_map_options_config
                }

                else -> {
                    R.raw.default_srp_for_sale_map_options_config
                }
            }
        } else {
            when (id) {
                MapOptionsConfigId.LDP_FOR_RENT.id,
                MapOptionsConfigId.LDP_FOR_SALE.id -> {
                    R.raw.default_ldp_map_options_config
                }

                else -> {
                    R.raw.default_srp_map_options_config
                }
            }
        }
    }

    suspend fun getDefaultConfig(id: String): MapOptionsConfig {
        // Resource I/O runs off the caller's thread. use closes the JsonReader, and with it the
        // readers and the raw stream, even if parsing throws.
        return withContext(ioDispatcher) {
            JsonReader(
                BufferedReader(
                    InputStreamReader(app.resources.openRawResource(resolveRawResource(id)))
                )
            ).use { reader ->
                gson.fromJson(reader, MapOptionsConfig::class.java)
            }
        }
    }
}
