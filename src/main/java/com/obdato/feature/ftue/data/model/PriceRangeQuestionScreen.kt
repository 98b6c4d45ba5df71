package com.obdato.feature.ftue.data.model

import com.google.gson.annotations.SerializedName

/**
 * Ftue question screen that carries only the shared screen config.
 */
data class PriceRangeQuestionScreen(
    @SerializedName("config") override val config: FtueQuestionScreenConfig
) : FtueQuestionScreen()
