package com.belvelix.realtor.legacyExperimentation.data.models

import com.google.gson.annotations.SerializedName

/**
 * An option shown in a selection question
 */
data class FtueSelectionQuestionOption(
    @SerializedName("key") val key: String,
    @SerializedName("text") val text: String,
    @SerializedName("sortOrder") val sortOrder: Int,
    @SerializedName("isSelected") var isSelected: Boolean,
    @SerializedName("iconName") val iconName: String,
    @SerializedName("analyticsKeyName") val analyticsKeyName: String,
    @SerializedName("cpsValueName") val cpsValueName: String,
)
