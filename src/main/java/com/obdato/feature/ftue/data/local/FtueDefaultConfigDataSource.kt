package com.obdato.feature.ftue.data.local

import com.obdato.feature.ftue.data.model.FtueQuestionScreen

/**
 * Supplies the default list of [FtueQuestionScreen] models for the FTUE questionnaire.
 */
internal interface FtueDefaultConfigDataSource {
    /**
     * Built-in screen models; each carries its own sortOrder and isShown flag in its config.
     */
    fun getDefaultScreens(): List<FtueQuestionScreen>
}
