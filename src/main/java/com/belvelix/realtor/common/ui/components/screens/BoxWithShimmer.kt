/*
 * Paints a rounded rectangle filled with the shimmer brush. It has no size of its own, so the
 * caller's modifier must set its width and height.
 */
package com.belvelix.realtor.common.ui.components.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp

import com.belvelix.realtor.common.ui.components.helpers.shimmerLoadingEffect

@Composable
fun BoxWithShimmer(
    modifier: Modifier = Modifier,
    cornerRadius: Dp,
    alpha: Float = 1f,
) {
    // Clip comes before background so the shimmer stops at the corners. With alpha 0.5f the brush
    // is drawn at half opacity.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(shimmerLoadingEffect(), alpha = alpha)
    )
}
