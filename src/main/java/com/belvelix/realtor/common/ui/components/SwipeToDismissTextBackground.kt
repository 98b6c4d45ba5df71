/*
 * Draws the coloured band and label shown behind a swiping row. It picks colour, text and edge
 * alignment from the direction the row is being dragged. While the row is settled it draws
 * nothing, and the label is white on the configured colour.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.uimodels.SwipeToDismissTextBackgroundConfig

@Composable
fun SwipeToDismissTextBackground(
    modifier: Modifier = Modifier,
    swipeDismissState: SwipeToDismissBoxState,
    config: SwipeToDismissTextBackgroundConfig = SwipeToDismissTextBackgroundConfig()
) {
    // Reads dismissDirection, so the colour and text follow the drag in progress.
    val (color, text, alignment) = when (swipeDismissState.dismissDirection) {
        // Dragging toward the end uncovers the start edge, so the label sits at the start.
        SwipeToDismissBoxValue.StartToEnd -> Triple(
            config.startToEndColor,
            config.startToEndText,
            Alignment.CenterStart
        )

        // Dragging toward the start uncovers the end edge, so the label sits at the end.
        SwipeToDismissBoxValue.EndToStart -> Triple(
            config.endToStartColor,
            config.endToStartText,
            Alignment.CenterEnd
        )

        // A null alignment marks the settled case and skips the whole box below.
        SwipeToDismissBoxValue.Settled -> Triple(
            Color.Transparent,
            null,
            null
        )
    }
    alignment?.let {
        Box(
            modifier
                .fillMaxWidth()
                .background(color)
                .padding(horizontal = 16.dp),
            contentAlignment = alignment
        ) {
            // The text may be null, which leaves only the coloured band.
            text?.let {
                RdcBody1SemiBoldText(
                    text = text,
                    color = Color.White
                )
            }
        }
    }
}
