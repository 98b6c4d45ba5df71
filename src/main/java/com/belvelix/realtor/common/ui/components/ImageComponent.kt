/*
 * Draws one image from whichever source is supplied, checked in a fixed order: a non-empty URL
 * loaded through Glide, then a drawable resource id drawn as an Icon, then a ready Painter, then a
 * vector id drawn as an Image. Only the first source that matches is rendered, and nothing is
 * drawn if none is given. contentScale is applied only to the URL branch, and every branch passes
 * a null contentDescription.
 */
package com.belvelix.realtor.common.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.belvelix.realtor.rdc.ui.R

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ImageComponent(
    modifier: Modifier = Modifier,
    @DrawableRes painterResId: Int? = null,
    painterUrl: String? = null,
    @DrawableRes imageVectorId: Int? = null,
    painter: Painter? = null,
    contentScale: ContentScale = ContentScale.Fit
) {
    when {
        // An empty string counts as no URL, so the check falls through to the other sources.
        !painterUrl.isNullOrEmpty() -> {
            GlideImage(
                model = painterUrl,
                contentDescription = null,
                modifier = modifier,
                contentScale = contentScale
            )
        }

        painterResId != null -> {
            // Icon tints the vector with the current content color, while the imageVectorId branch
            // keeps the vector's own colors.
            Icon(
                imageVector = ImageVector.vectorResource(painterResId),
                contentDescription = null,
                modifier = modifier
            )
        }

        painter != null -> {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = modifier
            )
        }

        imageVectorId != null -> {
            Image(
                imageVector = ImageVector.vectorResource(imageVectorId),
                contentDescription = null,
                modifier = modifier
            )
        }
    }

}

@ComponentPreviews
@Composable
fun ImageComponentPreview() {
    // This preview exercises only the resource-id branch.
    ImageComponent(
        painterResId = R.drawable.noise_24
    )
}
