package com.obdato.feature.ftue.data.provider

interface FtueDefaultConfigProvider {
  /**
   * A null result means no default config is available.
   */
  suspend fun fetchDefaultConfig(): FtueQuestionConfig?
}
