package com.obdato.feature.ftue.data.model

import com.google.gson.annotations.SerializedName

/**
 * Ftue screen for Buy or Rent or Sell user.
 */
data class BuyRentSellQuestionScreen(
    @SerializedName("config") override val config: FtueQuestionScreenConfig,
    @SerializedName("isMultiSelectEnabled") override val isMultiSelectEnabled: Boolean,
    @SerializedName("options") override val options: List<FtueSelectionQuestionOption>,
    @SerializedName("isAutoProgressEnabled") val isAutoProgressEnabled: Boolean
) : FtueSelectionQuestionScreen()
