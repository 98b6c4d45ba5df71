/*
 * One icon and text pair that Gson reads, listed in a primer variant's descriptions.
 */
package com.obdato.feature.ftue.domain.model

import com.google.gson.annotations.SerializedName

data class NotificationPrimerExperimentDescription(
    @SerializedName("icon")
    val icon: String,
    @SerializedName("text")
    val text: String
)
