package com.belvelix.realtor.common.ui.components.helpers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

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
