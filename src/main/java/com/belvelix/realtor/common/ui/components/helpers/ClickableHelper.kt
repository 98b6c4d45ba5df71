package com.belvelix.realtor.common.ui.components.helpers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Used to clickable modifier with no visual feedback
 */
@Composable
fun Modifier.xClickableNoFeedback(
    onClick: () -> Unit = {},
): Modifier {
    // Remembered so the same interaction source survives recomposition instead of being recreated
    // on every pass.
    val interactionSource = remember { MutableInteractionSource() }

    // A null indication suppresses the ripple and press highlight.
    return this.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = onClick,
    )
}

/**
 * Applies modifier to this only when condition holds.
 */
fun Modifier.xConditional(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier =
    if (condition) modifier() else this

/**
 * Calls onSwipeDown once per drag when the user drags downwards over this element.
 */
fun Modifier.xOnSwipeDownAction(onSwipeDown: () -> Unit): Modifier =
    pointerInput(onSwipeDown) {
        var fired = false
        detectVerticalDragGestures(onDragStart = { fired = false }) { change, dragAmount ->
            if (dragAmount > 0 && !fired) {
                fired = true
                change.consume()
                onSwipeDown()
            }
        }
    }
