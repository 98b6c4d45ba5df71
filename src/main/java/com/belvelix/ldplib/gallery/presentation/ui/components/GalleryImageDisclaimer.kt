/*
 * Shows an optional disclaimer as a centered caption spanning the full width with 16 dp of space
 * below it, and renders nothing when there is no text.
 */
package com.belvelix.ldplib.gallery.presentation.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcCaption1Text

@Composable
fun GalleryImageDisclaimerView(disclaimer: String?) {
    // Null or empty text emits no composable, so neither the box nor its padding takes up space.
    if (disclaimer.isNullOrEmpty()) return
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
    ) {
        RdcCaption1Text(
            text = disclaimer,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(bottom = 16.dp)
        )
    }
}
