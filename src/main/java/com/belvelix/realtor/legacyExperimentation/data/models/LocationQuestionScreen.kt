/*
 * Gson model for one FtueQuestionScreen subtype whose only data is its config.
 */
package com.belvelix.realtor.legacyExperimentation.data.models

import com.google.gson.annotations.SerializedName

data class LocationQuestionScreen(
    @SerializedName("config") override val config: FtueQuestionScreenConfig
) : FtueQuestionScreen()
