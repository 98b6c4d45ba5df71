/*
 * Draws a remotely loaded image inside a box and overlays a centered column with a white heading,
 * a 12 dp gap and a transparent, white-outlined button that calls onClick. When grayscale is true,
 * a color matrix filter lowers the brightness of every color channel of the image. Glide shows
 * placeholderRes while the image loads and errorRes if loading fails.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.belvelix.realtor.common.ui.components.uimodels.reusable.ImageUIModel
import com.belvelix.realtor.rdc.ui.R

/**
 * Offset added to each red, green and blue channel on the 0 to 255 scale. For example, a channel
 * value of 200 becomes 70, and any value below 130 clamps to 0.
 */
private const val MIN_BRIGHTNESS = -130f

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ImageCardWithCTA(
    modifier: Modifier = Modifier,
    imageUIModel: ImageUIModel,
    scale: ContentScale = ContentScale.Crop,
    title: String? = "",
    ctaText: String? = "",
    grayscale: Boolean = false,
    placeholderRes: Int = R.drawable.no_image_placeholder_uplift,
    errorRes: Int = R.drawable.no_image_placeholder_uplift,
    onClick: () -> Unit = {},
) {
    // The matrix keeps each channel's own value, applies the brightness offset to red, green and
    // blue, and leaves alpha untouched.
    val grayscaleColorFilter = if (grayscale) {
        val colorMatrix = ColorMatrix(
            floatArrayOf(
                1f, 0f, 0f, 0f, MIN_BRIGHTNESS,  // Red
                0f, 1f, 0f, 0f, MIN_BRIGHTNESS,  // Green
                0f, 0f, 1f, 0f, MIN_BRIGHTNESS,  // Blue
                0f, 0f, 0f, 1f, 0f               // Alpha
            )
        )
        ColorFilter.colorMatrix(colorMatrix)
    } else {
        // A null filter draws the image with its colors unchanged.
        null
    }

    Box(modifier = modifier) {
        // The image is declared before the column, so the heading and button are drawn on top of
        // it.
        GlideImage(
            model = imageUIModel.imageUrl,
            contentDescription = imageUIModel.contentDescription,
            modifier = Modifier.testTag(imageUIModel.testTag),
            contentScale = scale,
            colorFilter = grayscaleColorFilter,
            loading = placeholder(placeholderRes),
            failure = placeholder(errorRes),
        )

        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null title or ctaText becomes an empty string, so the heading and button are still
            // laid out even when that text is missing.
            RdcHeading5Text(
                text = title ?: "",
                textAlign = TextAlign.Center,
                color = Color.White,
            )
            Spacer(Modifier.height(12.dp))
            OutlineButton(
                onClick = onClick,
                backgroundColor = Color.Transparent,
                border = BorderStroke(1.dp, Color.White),
                text = ctaText ?: "",
                contentColor = Color.White
            )
        }
    }
}
