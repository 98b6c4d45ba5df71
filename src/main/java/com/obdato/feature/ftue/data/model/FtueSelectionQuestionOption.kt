package com.obdato.feature.ftue.data.model

import com.google.gson.annotations.SerializedName

/**
 * FTUE selection question option.
 */
data class FtueSelectionQuestionOption(
    @SerializedName("key") val key: String,
    @SerializedName("text") val text: String,
    @SerializedName("sortOrder") val sortOrder: Int,
    @SerializedName("isSelected") var isSelected: Boolean,
    @SerializedName("iconName") val iconName: String,
    @SerializedName("analyticsKeyName") val analyticsKeyName: String,
    @SerializedName("cpsValueName") val cpsValueName: String
)
