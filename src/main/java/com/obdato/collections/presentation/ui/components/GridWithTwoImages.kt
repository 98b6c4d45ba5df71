/*
 * Lays out two composable slots as one rounded tile: a full-width 168dp box clipped to 20dp
 * corners holds a row whose two children share the width by weight, with a 2dp gap between them.
 * The caller supplies the image content, and this function only sizes and places it.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Shows the first two entries of [images] side by side in a rounded 168dp tile,
 * splitting the width 5:4.
 */
@Composable
fun GridWithTwoImages(images: List<@Composable () -> Unit>) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Clipping the outer box rounds only the tile's outer corners, so the inner edges along
        // the 2dp gap stay square.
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
                // The weights split the width left after the gap. For example, a 362dp row leaves
                // 360dp, which gives 200dp here and 160dp to the second slot.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(5f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The list needs at least two entries: indexing a shorter list throws, and
                    // entries past the second are never drawn.
                    images[0]()
                }

                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(4f),
                    contentAlignment = Alignment.TopStart
                ) {
                    images[1]()
                }
            }
        }
    }
}
