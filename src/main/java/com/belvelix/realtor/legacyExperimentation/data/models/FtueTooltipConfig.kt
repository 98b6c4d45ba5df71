package com.belvelix.realtor.legacyExperimentation.data.models

import com.google.gson.annotations.SerializedName

/**
 * Model that represents the FTUE home tooltip configuration.
 */
data class FtueTooltipConfig(
    @SerializedName("isShown")
    val shouldShowTooltip: Boolean,
    @SerializedName("tooltipTitle")
    val tooltipTitle: String,
    @SerializedName("tooltipText")
    val tooltipText: String,
)
