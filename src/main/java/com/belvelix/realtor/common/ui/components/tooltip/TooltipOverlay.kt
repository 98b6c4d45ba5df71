package com.belvelix.realtor.common.ui.components.tooltip

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/**
 * The tooltip fades in over 500 ms and fades out faster, over 300 ms.
 */
private const val TOOLTIP_FADE_IN_DURATION_MS = 500
private const val TOOLTIP_FADE_OUT_DURATION_MS = 300

/**
 * A full-screen overlay wrapper for tooltips.
 *
 * @param visibleState The [MutableTransitionState] controlling tooltip visibility.
 * @param onDismiss Callback invoked when the overlay is tapped (dismisses the tooltip).
 * @param content The tooltip content to display.
 */
@Composable
fun TooltipOverlay(
    visibleState: MutableTransitionState<Boolean>,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    AnimatedVisibility(
        visibleState = visibleState,
        enter = fadeIn(animationSpec = tween(durationMillis = TOOLTIP_FADE_IN_DURATION_MS)),
        exit = fadeOut(animationSpec = tween(durationMillis = TOOLTIP_FADE_OUT_DURATION_MS)),
    ) {
        // This box fills the screen, so a tap anywhere on the overlay calls onDismiss, not only
        // taps on the tooltip.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // Because the pointer input is keyed on Unit, the detector is not restarted on
                    // recomposition.
                    detectTapGestures(
                        onTap = {
                            onDismiss()
                        }
                    )
                }
        ) {
            content()
        }
    }
}
