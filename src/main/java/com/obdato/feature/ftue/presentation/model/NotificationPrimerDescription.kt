/*
 * One primer feature row: an optional drawable, its text, and automation IDs that default to
 * empty.
 */
package com.obdato.feature.ftue.presentation.model

import androidx.annotation.DrawableRes

data class NotificationPrimerDescription (
    @DrawableRes val icon: Int? = null,
    val text: String,
    val iconAutomationId: String = "",
    val textAutomationId: String = "",
)
