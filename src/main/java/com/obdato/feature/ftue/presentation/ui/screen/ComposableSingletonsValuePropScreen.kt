/*
 * Renders one carousel image, picked by index, cropped to full width with a gradient fading its
 * lower part. imageLambda wraps imageContent so that callers can pass a single composable taking
 * an index. drawGradientOverlay runs in the draw phase, painting the image first and the gradient
 * on top.
 */
package com.obdato.feature.ftue.presentation.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * Holds the shared composable lambda that renders one value prop image by its index.
 */
internal object ComposableSingletonsValuePropScreen {
    val imageLambda: @Composable (Int) -> Unit = { index ->
        imageContent(index)
    }

    @Composable
    private fun imageContent(index: Int) {
        // The index must lie within the list from getCarouselImages(), or the lookup fails.
        Image(
            painter = painterResource(getCarouselImages()[index]),
            contentDescription = null, // decorative
            modifier = Modifier
                .fillMaxWidth()
                .drawWithContent {
                    drawGradientOverlay(this)
                },
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
    }

    // Draws the image, then a vertical gradient over its lower part.
    private fun drawGradientOverlay(scope: ContentDrawScope) {
        // Drawing the content first puts the gradient on top; skipping this call would leave the
        // image undrawn.
        scope.drawContent()

        // The gradient spans 60% to 99% of the height, clamping to transparent above and black
        // below. For a 500 px image it starts at 300 px and ends black at 495 px.
        scope.drawRect(
            brush = Brush.verticalGradient(
                colors = listOf(
                    Color.Transparent,
                    Color(0x50FFFFFF),
                    Color(0xD0FFFFFF),
                    Color.Black
                ),
                startY = 0.6f * scope.size.height,
                endY = 0.99f * scope.size.height
            )
        )
    }
}
