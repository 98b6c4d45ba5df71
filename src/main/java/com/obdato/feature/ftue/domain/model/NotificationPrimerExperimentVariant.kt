/*
 * One notification primer variant as Gson reads it: background image, title, notification icon,
 * type and its description rows.
 */
package com.obdato.feature.ftue.domain.model

import com.google.gson.annotations.SerializedName

data class NotificationPrimerExperimentVariant(
    @SerializedName("background_img")
    val backgroundImage: String,
    @SerializedName("descriptions")
    val descriptions: List<NotificationPrimerExperimentDescription>,
    @SerializedName("notification_icon")
    val notificationIcon: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
)
