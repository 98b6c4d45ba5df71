/*
 * Draws a white outlined heart centred in whatever space the parent gives; no background is drawn
 * here, so the colour behind it comes from the enclosing tile, and the null contentDescription
 * marks the icon as decorative for accessibility services.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Thumbnail of a collection without photos: an outlined heart on the tile's empty background.
 */
@Composable
fun EmptyCollectionThumbnail() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Icon(Icons.Filled.FavoriteBorder, contentDescription = null, tint = Color.White)
    }
}
