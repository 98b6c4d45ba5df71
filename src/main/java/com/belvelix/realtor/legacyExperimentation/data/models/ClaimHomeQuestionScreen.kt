/*
 * Question screen subtype that adds a nullable sellersFlowTitle, which Gson leaves null when that
 * JSON key is absent.
 */
package com.belvelix.realtor.legacyExperimentation.data.models

import com.google.gson.annotations.SerializedName

data class ClaimHomeQuestionScreen(
    @SerializedName("config")
    override val config: FtueQuestionScreenConfig,
    @SerializedName("sellers_flow_title")
    val sellersFlowTitle: String?
) : FtueQuestionScreen()
