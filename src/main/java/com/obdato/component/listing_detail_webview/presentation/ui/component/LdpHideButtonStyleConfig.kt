/*
 * Fixed icon resources, black tint and sizes shared by both hide button states; the 24 dp icon
 * sits inside a 40 dp button.
 */
package com.obdato.component.listing_detail_webview.presentation.ui.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belvelix.ldplib.R

internal object LdpHideButtonStyleConfig {
    val hideIconRes: Int = R.drawable.ic_hide_listing
    val unhideIconRes: Int = R.drawable.ic_unhide_listing
    val iconTint: Color = Color.Black
    val iconSize: Dp = 24.dp
    val buttonSize: Dp = 40.dp
}
