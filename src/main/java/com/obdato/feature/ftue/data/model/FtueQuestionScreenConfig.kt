package com.obdato.feature.ftue.data.model

import com.google.gson.annotations.SerializedName

/**
 * Config class for all Ftue question screens.
 */
data class FtueQuestionScreenConfig(
    @SerializedName("isShown") val isShown: Boolean,
    @SerializedName("sortOrder") val sortOrder: Int,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("continueButtonText") val continueButtonText: String?,
    @SerializedName("isSkippable") val isSkippable: Boolean = false,
    @SerializedName("skipButtonText") val skipButtonText: String,
    @SerializedName("analyticsKeyName") val analyticsKeyName: String,
    @SerializedName("cpsValueName") val cpsValueName: String,
    @SerializedName("questionType") val questionType: FtueQuestionType
)
