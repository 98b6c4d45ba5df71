/*
 * Models the three states of loading the first-time-user question screen config; only the loaded
 * state carries the config.
 */
package com.belvelix.realtor.firsttimeuser.viewmodel

import com.belvelix.realtor.experimentation.data.FtueQuestionScreenConfig

sealed class FtueScreenState {
    object LoadingFtueConfig : FtueScreenState()
    object ErrorLoadingFtueConfig : FtueScreenState()
    data class FtueConfigLoaded(val ftueQuestionScreenConfig: FtueQuestionScreenConfig) :
        FtueScreenState()
}
