/*
 * Draws an empty box that fills all available space, usable as a blank placeholder.
 */
package com.belvelix.ldplib.gallery.presentation.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun EmptyPhotoView() {
    Box(modifier = Modifier.fillMaxSize())
}
