/*
 * Describes a call-to-action button: a required primary label, event, test tag and colors, plus an
 * optional secondary action and icons, with outlined and loading flags off by default.
 */
package com.obdato.functional.agent.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.obdato.functional.agent.presentation.model.events.RmnCtaUiEvent

/**
 * The secondary fields are nullable and independent, so nothing requires them to be set together.
 */
data class ButtonConfig(
    @StringRes val primaryText: Int,
    val primaryEvent: RmnCtaUiEvent,
    val primaryTestTag: String,
    @DrawableRes val primaryIcon: Int? = null,
    @StringRes val secondaryText: Int? = null,
    val secondaryEvent: RmnCtaUiEvent? = null,
    val secondaryTestTag: String? = null,
    @DrawableRes val secondaryIcon: Int? = null,
    val isOutlined: Boolean = false,
    val primaryContainerColor: Color,
    val primaryTextColor: Color,
    val primaryBorderColor: Color,
    val isLoading: Boolean = false
)
