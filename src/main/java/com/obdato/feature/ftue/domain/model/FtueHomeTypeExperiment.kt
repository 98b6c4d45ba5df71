/*
 * Holds one experiment flag that Gson reads from the "enabled" JSON key.
 */
package com.obdato.feature.ftue.domain.model

import com.google.gson.annotations.SerializedName

data class FtueHomeTypeExperiment(
    @SerializedName("enabled")
    val enabled: Boolean = false
)
