package com.belvelix.realtor.common.ui.components.tooltip

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview

/**
 * Multiplies with the overlay color's alpha, so the default overlay is 0.4 × 0.5 = 0.2 opaque
 * black.
 */
@Suppress("MagicNumber")
private const val OVERLAY_GRAPHICS_LAYER_ALPHA = 0.5f

/**
 * Default alpha for overlayColor, before the layer alpha is applied on top.
 */
@Suppress("MagicNumber")
private const val OVERLAY_BACKGROUND_COLOR_ALPHA = 0.4f
/**
 * Used for both x and y radii of the cut-out corners, in pixels.
 */
private const val ANCHOR_BORDER_RADIUS = 100f
private const val PREVIEW_ANCHOR_SIZE = 100f

/**
 * The CustomOverlay composable renders a semi-transparent overlay that visually highlights a specific region
 * of the screen by creating a transparent rounded cut-out. It is designed to be used in scenarios where a portion of the screen
 * needs to be emphasized, such as product highlights or tutorial overlays. The overlay's appearance is controlled using the
 * `overlayColor`, `cornerRadius`, and an optional vertical inset that reduces the height of the highlighted area.
 *
 * **Usage Note:** If you need to place text (e.g., informational messages) at the bottom of the overlay, ensure that it is positioned
 * **below** the highlighted region. To achieve this, provide a `modifier` (e.g., using `onGloballyPositioned`) and set the
 * `insetFraction` to a high value (such as 1f) so that the cut-out is minimized.
 *
 * @param anchorOffset The top-left offset coordinates (in pixels) where the overlay's cut-out should be drawn.
 * @param anchorSize The size (in pixels) of the highlighted region (cut-out).
 * @param overlayColor The background color of the overlay. Defaults to a semi-transparent black.
 * @param cornerRadius The radius of the cut-out rounded rectangle. Defaults to [ANCHOR_BORDER_RADIUS].
 * @param insetFraction A fraction (0.0 to 1.0) used to shrink the cut-out's height vertically. A value of 1 eliminates the cut-out entirely.
 * @param modifier An optional modifier for further customizing the composable's behavior or appearance.
 */
@Composable
fun CustomOverlay(
    anchorOffset: Offset,
    anchorSize: Size,
    overlayColor: Color = Color.Black.copy(alpha = OVERLAY_BACKGROUND_COLOR_ALPHA),
    cornerRadius: Float = ANCHOR_BORDER_RADIUS,
    insetFraction: Float = 0f,
    modifier: Modifier = Modifier.fillMaxSize()
) {
    // Calculate vertical inset to reduce height of the cut-out when insetFraction > 0.
    val inset = anchorSize.height * insetFraction / 2f

    // Adjust the top-left position of the cut-out with the inset.
    val adjustedPosition = Offset(
        x = anchorOffset.x,
        y = anchorOffset.y + inset
    )

    // Adjust the size of the cut-out to account for the inset.
    val adjustedSize = Size(
        width = anchorSize.width,
        height = anchorSize.height - inset * 2f
    )

    // The alpha below 1 makes the layer draw offscreen, so BlendMode.Clear erases only this
    // overlay's own pixels and the content underneath shows through the cut-out.
    Canvas(
        modifier = modifier.graphicsLayer { alpha = OVERLAY_GRAPHICS_LAYER_ALPHA }
    ) {
        // Draw the full overlay rectangle background.
        drawRect(color = overlayColor)

        // Draw a transparent rounded rectangle using BlendMode.Clear to create the cut-out.
        drawRoundRect(
            color = Color.Transparent,
            topLeft = adjustedPosition,
            size = adjustedSize,
            cornerRadius = CornerRadius(cornerRadius),
            blendMode = BlendMode.Clear
        )
    }
}

@Preview(showBackground = true)
@Composable
fun CustomOverlayPreview() {
    // The default insetFraction of 0 leaves the cut-out as the full 100×100 anchor at the
    // top-left. For example, a height of 200 with insetFraction 0.5 gives an inset of 50, so the
    // cut-out starts 50 lower and is 100 tall.
    CustomOverlay(
        anchorOffset = Offset(0f, 0f),
        anchorSize = Size(PREVIEW_ANCHOR_SIZE, PREVIEW_ANCHOR_SIZE)
    )
}
