/*
 * Gson-mapped question screen that carries only the shared screen configuration from the "config"
 * key.
 */
package com.belvelix.realtor.legacyExperimentation.data.models

import com.google.gson.annotations.SerializedName

/**
 * Unlike the selection screens, this type overrides only `config` and declares no options list of
 * its own.
 */
data class PriceRangeQuestionScreen(
    @SerializedName("config")
    override val config: FtueQuestionScreenConfig
) : FtueQuestionScreen()
