/*
 * Produces an animated diagonal gradient brush for loading placeholders, plus a sample composable
 * that paints it. An infinite transition moves the gradient's end point from (0,0) to (2000,2000)
 * over 1000 ms with linear easing, then restarts. The colours fade black from 40% to 80% and back
 * to 40% alpha.
 */
package com.belvelix.realtor.common.ui.components.helpers

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private const val ALPHA_START_END = .4f
private const val ALPHA_MID = .8f
private const val ANIMATION_INITIAL_VALUE = 0f
/**
 * The offset is in pixels. With linear easing over 1000 ms, it advances 2 px per millisecond.
 */
private const val ANIMATION_TARGET_VALUE = 2_000f
private const val TWEEN_ANIMATION_DURATION = 1_000

/**
 * The 16dp corner radius is half the 32dp height, which gives the bar fully rounded ends.
 */
@Composable
fun ShimmerLoadingEffectPreview() {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(32.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(shimmerLoadingEffect()),
    )
}

@Composable
fun shimmerLoadingEffect(): Brush {
    // Gradient colors with varying alpha for the shimmer effect
    val gradientColors =
        listOf(
            Color.Black.copy(alpha = ALPHA_START_END),
            Color.Black.copy(alpha = ALPHA_MID),
            Color.Black.copy(alpha = ALPHA_START_END),
        )

    // Create an infinite transition to animate the gradient shift
    val transition = rememberInfiniteTransition(label = "ShimmerLoadingTransition")
    // Reading through the delegate makes the caller recompose on every animation frame, so a new
    // brush is built each frame.
    val offset by transition.animateFloat(
        initialValue = ANIMATION_INITIAL_VALUE,
        targetValue = ANIMATION_TARGET_VALUE,
        animationSpec =
            infiniteRepeatable(
                animation = tween(durationMillis = TWEEN_ANIMATION_DURATION, easing = LinearEasing),
                repeatMode = RepeatMode.Restart,
            ),
        label = "ShimmerLoadingAnimation",
    )

    // With no start given, the gradient runs from the top-left origin to (offset, offset). It
    // stretches as the offset grows and snaps back when the animation restarts.
    val brush =
        Brush.linearGradient(
            colors = gradientColors,
            end = Offset(offset, offset),
        )
    return brush
}
