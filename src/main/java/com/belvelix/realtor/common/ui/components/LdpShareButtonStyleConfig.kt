/*
 * Bundles the look and test identity of a share icon button into one immutable value whose
 * properties all have defaults, so a caller states only what differs and can derive variants with
 * copy().
 */
package com.belvelix.realtor.common.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.rdc.ui.R

data class LdpShareButtonStyleConfig(
    @DrawableRes val iconRes: Int = R.drawable.ic_share_24,
    val iconTint: Color = DEFAULT_ICON_TINT,
    val contentDescription: String = DEFAULT_CONTENT_DESCRIPTION,
    val iconSize: Dp = DEFAULT_ICON_SIZE_DP.dp,
    val buttonSize: Dp = DEFAULT_BUTTON_SIZE_DP.dp,
    val testTag: String = DEFAULT_TEST_TAG,
) {
    companion object {
        private val DEFAULT_ICON_TINT: Color = Color.Black
        private const val DEFAULT_CONTENT_DESCRIPTION = "Share listing"
        /**
         * Sizes are kept as plain integers and turned into Dp in the constructor defaults, so the
         * default button is a 40 dp target around a 24 dp icon.
         */
        private const val DEFAULT_ICON_SIZE_DP = 24
        private const val DEFAULT_BUTTON_SIZE_DP = 40
        private const val DEFAULT_TEST_TAG = "ldp_navbar_sharelisting_button"
    }
}
