/*
 * Groups everything LdpHideButton needs to draw one state: icon, accessibility label, test tag,
 * tint and sizes.
 */
package com.obdato.component.listing_detail_webview.presentation.ui.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class HideButtonStateConfig(
    val iconRes: Int,
    val contentDescription: String,
    val testTag: String,
    val iconTint: Color,
    val iconSize: Dp,
    val buttonSize: Dp,
)
