/*
 * Gson-mapped question screen that keeps its parent type's config, multi-select flag and default
 * options, and adds three more option lists read from the options_buy_ny, options_rent and
 * options_rent_ny keys.
 */
package com.obdato.feature.ftue.data.model

import com.google.gson.annotations.SerializedName

data class PropertyTypeQuestionScreen(
    @SerializedName("config") override val config: FtueQuestionScreenConfig,
    @SerializedName("isMultiSelectEnabled") override val isMultiSelectEnabled: Boolean,
    @SerializedName("options") override val options: List<FtueSelectionQuestionOption>,
    @SerializedName("options_buy_ny") val optionsBuyNy: List<FtueSelectionQuestionOption>,
    @SerializedName("options_rent") val optionsRent: List<FtueSelectionQuestionOption>,
    @SerializedName("options_rent_ny") val optionsRentNy: List<FtueSelectionQuestionOption>
) : FtueSelectionQuestionScreen()
