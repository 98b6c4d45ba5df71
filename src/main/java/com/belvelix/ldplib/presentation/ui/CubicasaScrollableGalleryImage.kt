/*
 * Renders a tappable thumbnail that Glide loads from the given URL, at full width and a fixed
 * 248dp height, and calls the caller's callback on each tap.
 */
package com.belvelix.ldplib.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CubicasaScrollableGalleryImage(
    modifier: Modifier = Modifier,
    thumbnailUrl: String,
    onFloorplanClicked: () -> Unit,
) {
    // ContentScale.Inside only shrinks an image to fit the box and never enlarges it, so small
    // thumbnails keep their own size. With contentDescription null, accessibility services treat
    // the image as decorative.
    GlideImage(
        modifier =
            modifier.semantics { testTagsAsResourceId = true }
                .fillMaxWidth()
                .height(248.dp)
                .clickable(onClick = { onFloorplanClicked.invoke() }),
        model = thumbnailUrl,
        contentDescription = null,
        contentScale = ContentScale.Inside,
    )
}
