package com.obdato.feature.ftue.data.model

import com.google.gson.annotations.SerializedName

/**
 * Ftue screen for beds and baths.
 */
data class BedBathQuestionScreen(
    @SerializedName("config") override val config: FtueQuestionScreenConfig,
    @SerializedName("beds_list_options") val listOfBedsOption: List<BedBathQuestionOption>,
    @SerializedName("baths_list_options") val listOfBathsOption: List<BedBathQuestionOption>,
) : FtueQuestionScreen()
