/*
 * Fills a rounded 168dp tile with one caller-supplied composable; only index 0 is read, so later
 * entries are ignored and an empty list throws IndexOutOfBoundsException during composition, while
 * the clip, coming after the size, cuts content to the 20dp corners.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Shows the first entry of [images] across the whole rounded 168dp tile.
 */
@Composable
fun GridWithOneImage(images: List<@Composable () -> Unit>) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(168.dp)
            .clip(RoundedCornerShape(20.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        images[0]()
    }
}
