/*
 * Gson-mapped question screen that carries the shared screen config plus separate bed and bath
 * option lists, each read from its own JSON key.
 */
package com.belvelix.realtor.legacyExperimentation.data.models

import com.google.gson.annotations.SerializedName

data class BedBathQuestionScreen(
    @SerializedName("config")
    override val config: FtueQuestionScreenConfig,
    @SerializedName("beds_list_options")
    val listOfBedsOption: List<BedBathQuestionOption>,
    @SerializedName("baths_list_options")
    val listOfBathsOption: List<BedBathQuestionOption>
) : FtueQuestionScreen()
