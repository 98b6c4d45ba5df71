/*
 * Models the three states of loading the first-time question screen configuration: in progress,
 * failed, or loaded with its config.
 */
package com.belvelix.realtor.firsttimeuser.viewmodel.states

import com.belvelix.realtor.legacyExperimentation.data.models.FtueQuestionScreenConfig

sealed class FtueScreenState {
    object LoadingFtueConfig : FtueScreenState()
    object ErrorLoadingFtueConfig : FtueScreenState()
    data class FtueConfigLoaded(val ftueQuestionScreenConfig : FtueQuestionScreenConfig) : FtueScreenState()
}
