/*
 * Gson-mapped pairing of a selectable option with an integer lowerLimit, each read from its own
 * JSON key.
 */
package com.belvelix.realtor.legacyExperimentation.data.models

import com.google.gson.annotations.SerializedName

data class BedBathQuestionOption(
    @SerializedName("option")
    val option: FtueSelectionQuestionOption,
    @SerializedName("lowerLimit")
    val lowerLimit: Int
)
