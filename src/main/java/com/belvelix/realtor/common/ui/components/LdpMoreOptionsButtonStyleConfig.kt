package com.belvelix.realtor.common.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.rdc.ui.R

/**
 * Style configuration for the LdpMoreOptionsButton component.
 *
 * This class contains all styling properties that control the visual appearance
 * of the more options button, separated from the actual behavior and data.
 */
data class LdpMoreOptionsButtonStyleConfig(
    /** The icon resource to display */
    @DrawableRes val iconRes: Int = R.drawable.ic_more_horiz,

    /** Tint color for the icon */
    val iconTint: Color = DEFAULT_ICON_TINT,

    /** Content description for accessibility */
    val contentDescription: String = DEFAULT_CONTENT_DESCRIPTION,

    /** Size of the icon */
    val iconSize: Dp = DEFAULT_ICON_SIZE_DP.dp,

    /** Overall size of the touch target */
    val buttonSize: Dp = DEFAULT_BUTTON_SIZE_DP.dp,

    /** Test tag for UI testing */
    val testTag: String = DEFAULT_TEST_TAG
) {
    /**
     * These defaults apply when a config is built without arguments.
     */
    companion object {
        /**
         * A fixed color, so the icon tint does not follow the theme.
         */
        private val DEFAULT_ICON_TINT = Color.Black
        private const val DEFAULT_CONTENT_DESCRIPTION = "More options"
        private const val DEFAULT_ICON_SIZE_DP = 24
        private const val DEFAULT_BUTTON_SIZE_DP = 40
        /**
         * Tests that find the button by tag must use this exact string. Changing it changes what
         * they match.
         */
        private const val DEFAULT_TEST_TAG = "ldp_navbar_moreopt_button"
    }
}
