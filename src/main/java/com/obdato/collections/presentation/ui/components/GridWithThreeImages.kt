/*
 * Lays out three caller-supplied composables in a rounded 168dp tile, with a wide cell on the left
 * and two stacked cells on the right, separated by 2dp gaps. Only indices 0 to 2 are read, so a
 * list with fewer than three entries throws IndexOutOfBoundsException and later entries are
 * ignored.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Shows the first entry of [images] on the left and the next two stacked on the right of a
 * rounded 168dp tile, splitting the width 5:4 as [GridWithTwoImages] does.
 */
@Composable
fun GridWithThreeImages(images: List<@Composable () -> Unit>) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(168.dp)
            .clip(RoundedCornerShape(20.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The weights split the width left after the 2dp gap: on a 362dp tile 360dp remains,
            // giving 200dp to this cell and 160dp to the right column.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(5f),
                contentAlignment = Alignment.TopStart
            ) {
                images[0]()
            }
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(4f),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // Equal weights share the height left after the 2dp gap: 168 minus 2 leaves 166dp,
                // so each cell is 83dp tall.
                Box(modifier = Modifier.fillMaxWidth().weight(1f)) { images[1]() }
                Box(modifier = Modifier.fillMaxWidth().weight(1f)) { images[2]() }
            }
        }
    }
}
