/*
 * Adapts the data source to the provider interface by wrapping its default screens in one
 * FtueConfig, emitted through a single-value Flow.
 */
package com.obdato.feature.ftue.data.internal

import com.obdato.feature.ftue.data.local.FtueDefaultConfigDataSource
import com.obdato.feature.ftue.data.model.FtueConfig
import com.obdato.feature.ftue.data.provider.FtueDefaultConfigProvider

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class FtueDefaultConfigProviderImpl @Inject constructor(private val ftueDefaultConfigDataSource: FtueDefaultConfigDataSource) :
    FtueDefaultConfigProvider {

    /**
     * getDefaultScreens runs when this function is called, because flowOf takes an already-built
     * value. Collecting the flow only emits that value.
     */
    override suspend fun fetchDefaultConfig(): Flow<FtueConfig> =
        flowOf(FtueConfig(ftueDefaultConfigDataSource.getDefaultScreens()))

}
