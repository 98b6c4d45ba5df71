/*
 * Gson-mapped notification primer experiment: an optional "at_end" flag and an optional list of
 * primer variants.
 */
package com.obdato.feature.ftue.domain.model

import com.google.gson.annotations.SerializedName

data class NotificationPrimerExperiment(
    @SerializedName("at_end")
    val atEnd: Boolean? = null,
    @SerializedName("primers")
    val primers: List<NotificationPrimerExperimentVariant>? = null
)
