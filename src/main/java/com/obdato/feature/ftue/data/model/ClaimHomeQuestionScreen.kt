package com.obdato.feature.ftue.data.model

import com.google.gson.annotations.SerializedName

/**
 * Ftue screen for claiming a home, with an optional sellers flow title.
 */
data class ClaimHomeQuestionScreen(
    @SerializedName("config") override val config: FtueQuestionScreenConfig,
    @SerializedName("sellers_flow_title") val sellersFlowTitle: String?
) : FtueQuestionScreen()
