/*
 * The SerializedName annotations tie the Gson JSON keys config and pos_beginning to this
 * FtueQuestionScreen subtype's fields.
 */
package com.belvelix.realtor.legacyExperimentation.data.models

import com.google.gson.annotations.SerializedName

data class NotificationPrimerScreen(
    @SerializedName("config")
    override val config: FtueQuestionScreenConfig,
        @SerializedName("pos_beginning")
    val posBeginning: Boolean
) : FtueQuestionScreen()
