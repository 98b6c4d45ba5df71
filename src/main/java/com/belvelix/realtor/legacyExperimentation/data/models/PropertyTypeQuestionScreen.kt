/*
 * Gson-mapped selection question screen whose option lists are each read from their own JSON key.
 */
package com.belvelix.realtor.legacyExperimentation.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only `config`, `isMultiSelectEnabled` and `options` override FtueSelectionQuestionScreen
 * members; the lists from "options_buy_ny", "options_rent" and "options_rent_ny" can be reached
 * only through this concrete type, and each JSON key must match its annotation exactly.
 */
data class PropertyTypeQuestionScreen(
    @SerializedName("config")
    override val config: FtueQuestionScreenConfig,
    @SerializedName("isMultiSelectEnabled")
    override val isMultiSelectEnabled: Boolean,
    @SerializedName("options")
    override val options: List<FtueSelectionQuestionOption>,
    @SerializedName("options_buy_ny")
    val optionsBuyNy: List<FtueSelectionQuestionOption>,
    @SerializedName("options_rent")
    val optionsRent: List<FtueSelectionQuestionOption>,
    @SerializedName("options_rent_ny")
    val optionsRentNy: List<FtueSelectionQuestionOption>
) : FtueSelectionQuestionScreen()
