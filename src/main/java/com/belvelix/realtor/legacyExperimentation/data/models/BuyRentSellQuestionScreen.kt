/*
 * Gson-mapped selection screen that supplies the config, multi-select flag and option list, all
 * three declared as overrides of FtueSelectionQuestionScreen members.
 */
package com.belvelix.realtor.legacyExperimentation.data.models

import com.google.gson.annotations.SerializedName

data class BuyRentSellQuestionScreen(
    @SerializedName("config")
    override val config: FtueQuestionScreenConfig,
    @SerializedName("isMultiSelectEnabled")
    override val isMultiSelectEnabled: Boolean,
    @SerializedName("options")
    override val options: List<FtueSelectionQuestionOption>
) : FtueSelectionQuestionScreen()
