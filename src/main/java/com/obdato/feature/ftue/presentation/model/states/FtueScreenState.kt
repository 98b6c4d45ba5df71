/*
 * Describes the three states of loading the question screen config: loading, loaded with its
 * config, or failed.
 */
package com.obdato.feature.ftue.presentation.model.states

import com.obdato.feature.ftue.data.model.FtueQuestionScreenConfig

sealed class FtueScreenState {
  data class FtueConfigLoaded(val ftueQuestionScreenConfig: FtueQuestionScreenConfig) : FtueScreenState()
  data object LoadingFtueConfig : FtueScreenState()
  data object ErrorLoadingFtueConfig : FtueScreenState()
}
