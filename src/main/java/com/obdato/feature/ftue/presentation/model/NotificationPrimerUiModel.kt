/*
 * Screen model for the notification primer; an image is null when its name matched no known
 * drawable.
 */
package com.obdato.feature.ftue.presentation.model

import androidx.annotation.DrawableRes

data class NotificationPrimerUiModel(
    @DrawableRes val backgroundImage: Int?,
    @DrawableRes val notificationExampleImage: Int?,
    val title: String,
    val description: List<NotificationPrimerDescription>
)
