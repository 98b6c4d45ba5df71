package com.obdato.feature.ftue.data.model

import com.google.gson.annotations.SerializedName

/**
 * Bed/bath option.
 */
data class BedBathQuestionOption(
    @SerializedName("option") val option: FtueSelectionQuestionOption,
    @SerializedName("lowerLimit") val lowerLimit: Int,
)
