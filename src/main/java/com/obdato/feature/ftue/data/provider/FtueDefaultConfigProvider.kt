package com.obdato.feature.ftue.data.provider

import com.obdato.feature.ftue.data.model.FtueConfig
import kotlinx.coroutines.flow.Flow

interface FtueDefaultConfigProvider {
  /**
   * One FtueConfig built from the default screens.
   */
  suspend fun fetchDefaultConfig(): Flow<FtueConfig>
}
