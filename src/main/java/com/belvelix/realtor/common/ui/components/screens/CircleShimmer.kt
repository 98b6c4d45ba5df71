/*
 * Draws a shimmer placeholder with a fixed width and height, clipped to a rounded rectangle. With
 * a corner radius of half the side, such as 40 by 40 dp with 20 dp, the shape becomes a circle.
 */
package com.belvelix.realtor.common.ui.components.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp

import com.belvelix.realtor.common.ui.components.helpers.shimmerLoadingEffect

@Composable
fun CircleShimmer(
    width: Dp,
    height: Dp,
    cornerRadius: Dp,
    modifier: Modifier = Modifier
) {
    // Clip comes before background so the shimmer is cut to the rounded shape instead of filling a
    // square.
    Box(
        modifier = modifier
            .width(width)
            .height(height)
            .clip(RoundedCornerShape(cornerRadius))
            .background(shimmerLoadingEffect())
    )
}
