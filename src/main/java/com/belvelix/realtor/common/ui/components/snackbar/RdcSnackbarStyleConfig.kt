/*
 * Holds a snackbar's visual settings as an immutable value: sizes in dp and sp, shadow colors, the
 * image's description text, a text weight and the action's font weight. Every field takes its
 * default from a private constant, so callers set only the values that differ, and copy() makes
 * variants.
 */
package com.belvelix.realtor.common.ui.components.snackbar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

data class RdcSnackbarStyleConfig(
    val cornerRadius: Dp = DEFAULT_CORNER_RADIUS_DP.dp,
    val shadowElevation: Dp = DEFAULT_SHADOW_ELEVATION_DP.dp,
    val padding: Dp = DEFAULT_PADDING_DP.dp,
    val imageWidth: Dp = DEFAULT_IMAGE_WIDTH_DP.dp,
    val imageHeight: Dp = DEFAULT_IMAGE_HEIGHT_DP.dp,
    val imageCornerRadius: Dp = DEFAULT_IMAGE_CORNER_RADIUS_DP.dp,
    val textSize: TextUnit = DEFAULT_TEXT_SIZE_SP.sp,
    val shadowAmbientColor: Color = Color.Black,
    val shadowSpotColor: Color = Color.Black,
    val imageDescription: String = DEFAULT_IMAGE_DESCRIPTION,
    val textWeight: Float = DEFAULT_TEXT_WEIGHT,
    val actionFontWeight: FontWeight = FontWeight.Normal
) {
    companion object {
        private const val DEFAULT_CORNER_RADIUS_DP = 8
        private const val DEFAULT_SHADOW_ELEVATION_DP = 8
        private const val DEFAULT_PADDING_DP = 16
        private const val DEFAULT_IMAGE_WIDTH_DP = 66
        /**
         * The default image is 66 by 44 dp, a 3:2 width-to-height ratio.
         */
        private const val DEFAULT_IMAGE_HEIGHT_DP = 44
        private const val DEFAULT_IMAGE_CORNER_RADIUS_DP = 4
        private const val DEFAULT_TEXT_SIZE_SP = 14
        /**
         * This is a plain Float, unlike actionFontWeight, which is a Compose FontWeight.
         */
        private const val DEFAULT_TEXT_WEIGHT = 1f
        private const val DEFAULT_IMAGE_DESCRIPTION = "Listing image"
    }
}
