package com.belvelix.realtor.common.ui.components.tooltip

import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import com.belvelix.realtor.common.ui.components.helpers.xToDp

private const val DEFAULT_ANCHOR_CORNER_RADIUS = 100f
private const val BUBBLE_PADDING = 8.0f
private const val BUBBLE_ANCHOR_DISTANCE = 6.0f

/**
 * A custom tooltip that anchors to a view and displays a bubble with a title, message, icon, and
 * close button. The tooltip is automatically positioned above or below the anchor view based on
 * available space on the screen. The bubble's arrow is horizontally aligned with the center of
 * the anchor view.
 *
 * @param anchorView The view that the tooltip will be anchored to.
 * @param iconRes The resource ID of the icon to display in the bubble.
 * @param tooltipTitle The title text for the bubble.
 * @param tooltipText The main text for the bubble.
 * @param onCloseClicked A lambda to be invoked when the close button in the bubble is clicked.
 * @param anchorCornerRadius The corner radius for the transparent "hole" that highlights the anchor view.
 * @param anchorPadding The padding around the anchor view for the transparent "hole".
 */
@Composable
fun RdcTooltip(
    anchorView: View,
    iconRes: Int,
    tooltipTitle: String,
    tooltipText: String,
    onCloseClicked: () -> Unit,
    anchorCornerRadius: Float = DEFAULT_ANCHOR_CORNER_RADIUS,
    anchorPadding: Float = 0.0f
) {
    // Read on every recomposition and not remembered, so the position is only as current as the
    // last recomposition.
    val anchorViewLocation = IntArray(2).apply { anchorView.getLocationOnScreen(this) }
    // Starts at zero and is filled by onSizeChanged below. That write triggers a second pass that
    // places the bubble with its real height.
    val bubbleSize = remember { mutableStateOf(IntSize.Zero) }
    // Has no initializer. Each branch of offsetY assigns it exactly once.
    val bubbleOrientation: ArrowDirection

    val systemBars = WindowInsets.systemBars.asPaddingValues()
    val topPadding = systemBars.calculateTopPadding().value.toInt()

    val screenHeightDp = getScreenHeightDp()

    // On the first pass bubbleHeight is zero, so this can say true and then flip to false once the
    // bubble has been measured.
    val hasSpace = hasEnoughSpaceAtBottom(
        screenHeight = screenHeightDp - topPadding,
        anchorY = anchorViewLocation[1].xToDp,
        anchorHeight = anchorView.height.xToDp,
        bubbleHeight = bubbleSize.value.height.xToDp
    )
    // Below the anchor, the bubble's top sits at the anchor's bottom edge. Above it, the bubble's
    // bottom edge sits at the anchor's top.
    val offsetY = if (hasSpace) {
        bubbleOrientation = ArrowDirection.UP
        anchorViewLocation[1].xToDp + anchorView.height.xToDp
    } else {
        bubbleOrientation = ArrowDirection.DOWN
        anchorViewLocation[1].xToDp - bubbleSize.value.height.xToDp
    }

    val anchorCenterX = anchorViewLocation[0] + (anchorView.width / 2f)

    // Hides the overlay and the bubble until the bubble has a measured size, so neither appears at
    // a position based on zero height.
    val tooltipAlpha = if (bubbleSize.value.height > 0 && bubbleSize.value.width > 0) 1f else 0f

    Box(
        modifier = Modifier
            .alpha(tooltipAlpha)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Gets raw screen pixels, while the bubble position goes through xToDp and .dp.
        CustomOverlay(
            anchorOffset = Offset(
                anchorViewLocation[0].toFloat(),
                anchorViewLocation[1].toFloat()
            ),
            anchorSize = Size(
                anchorView.width.toFloat(),
                anchorView.height.toFloat()
            ),
            cornerRadius = anchorCornerRadius,
            insetFraction = anchorPadding
        )

        // onSizeChanged comes before padding, so the reported size includes the vertical
        // BUBBLE_ANCHOR_DISTANCE padding. That padding leaves the gap between anchor and bubble in
        // both orientations.
        Box(
            modifier = Modifier
                .offset(y = offsetY.dp, x = 0.dp)
                .onSizeChanged { bubbleSize.value = it }
                .padding(horizontal = BUBBLE_PADDING.dp, vertical = BUBBLE_ANCHOR_DISTANCE.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The bubble starts BUBBLE_PADDING in from the left edge, so that value is subtracted
            // to place the arrow under the anchor's center.
            Bubble(
                arrowDirection = bubbleOrientation,
                arrowOffset = anchorCenterX.xToDp - BUBBLE_PADDING
            ) {
                TooltipContent(
                    tooltipTitle = tooltipTitle,
                    tooltipText = tooltipText,
                    tooltipIcon = iconRes,
                    onCloseClicked = onCloseClicked
                )
            }
        }
    }
}

/**
 * A custom tooltip that anchors to a view and displays a bubble with a title, message, icon, and
 * close button. The tooltip is automatically positioned above or below the anchor view based on
 * available space on the screen. The bubble's arrow is horizontally aligned with the center of
 * the anchor view.
 *
 * @param anchorViewLocation The location of the anchor view on the screen.
 * @param anchorHeight The height of the anchor view in pixels.
 * @param anchorWidth The width of the anchor view in pixels.
 * @param iconRes The resource ID of the icon to display in the bubble.
 * @param tooltipTitle The title text for the bubble.
 * @param tooltipText The main text for the bubble.
 * @param onCloseClicked A lambda to be invoked when the close button in the bubble is clicked.
 * @param anchorCornerRadius The corner radius for the transparent "hole" that highlights the anchor view.
 * @param anchorPadding The padding around the anchor view for the transparent "hole".
 */
@Composable
fun RdcTooltip(
    anchorViewLocation: IntArray,
    anchorHeight: Int,
    anchorWidth: Int,
    iconRes: Int,
    tooltipTitle: String,
    tooltipText: String,
    onCloseClicked: () -> Unit,
    anchorCornerRadius: Float = DEFAULT_ANCHOR_CORNER_RADIUS,
    anchorPadding: Float = 0.0f
) {
    val bubbleSize = remember { mutableStateOf(IntSize.Zero) }
    val bubbleOrientation: ArrowDirection

    // Unlike the View overload, this one does not subtract the top system bar inset from the
    // screen height.
    val hasSpace = hasEnoughSpaceAtBottom(
        screenHeight = getScreenHeightDp(),
        anchorY = anchorViewLocation[1].xToDp,
        anchorHeight = anchorHeight.xToDp,
        bubbleHeight = bubbleSize.value.height.xToDp
    )
    val offsetY = if (hasSpace) {
        bubbleOrientation = ArrowDirection.UP
        anchorViewLocation[1].xToDp + anchorHeight.xToDp
    } else {
        bubbleOrientation = ArrowDirection.DOWN
        anchorViewLocation[1].xToDp - bubbleSize.value.height.xToDp
    }

    val anchorCenterX = anchorViewLocation[0] + (anchorWidth / 2f)

    val tooltipAlpha = if (bubbleSize.value.height > 0 && bubbleSize.value.width > 0) 1f else 0f

    Box(
        modifier = Modifier
            .alpha(tooltipAlpha)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        CustomOverlay(
            anchorOffset = Offset(anchorViewLocation[0].toFloat(), anchorViewLocation[1].toFloat()),
            anchorSize = Size(anchorWidth.toFloat(), anchorHeight.toFloat()),
            cornerRadius = anchorCornerRadius,
            insetFraction = anchorPadding
        )

        Box(
            modifier = Modifier
                .offset(y = offsetY.dp, x = 0.dp)
                .onSizeChanged { bubbleSize.value = it }
                .padding(horizontal = BUBBLE_PADDING.dp, vertical = BUBBLE_ANCHOR_DISTANCE.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Bubble(
                arrowDirection = bubbleOrientation,
                arrowOffset = anchorCenterX.xToDp - BUBBLE_PADDING
            ) {
                TooltipContent(
                    tooltipTitle = tooltipTitle,
                    tooltipText = tooltipText,
                    tooltipIcon = iconRes,
                    onCloseClicked = onCloseClicked
                )
            }
        }
    }
}

@Composable
private fun getScreenHeightDp(): Int {
    // On these versions only the bottom system bar inset is subtracted from the window height.
    // getInsetsIgnoringVisibility counts the bars even while they are hidden.
    val screenHeightDp = if (Build.VERSION.SDK_INT > 34) {
        val context = LocalContext.current
        val density = context.resources.displayMetrics.density
        val windowMetrics = ContextCompat.getSystemService(context, WindowManager::class.java)
            ?.currentWindowMetrics
        windowMetrics?.let {
            val windowInsets = it.windowInsets
            val insets = windowInsets.getInsetsIgnoringVisibility(
                WindowInsetsCompat.Type.systemBars()
            )
            val insetsHeight = insets.bottom
            val bounds = it.bounds
            // For example, 2400 px bounds minus a 48 px bottom inset at density 3 gives 2352 / 3 =
            // 784 dp. toInt truncates any fraction.
            val screenHeight = bounds.height() - insetsHeight
            val dp = screenHeight / density
            dp.toInt()
        } ?: 0 // Handle the case where windowMetrics is null
    } else {
        LocalConfiguration.current.screenHeightDp
    }
    return screenHeightDp
}

/**
 * Determines if there's enough vertical space at the bottom of the screen to display a component.
 *
 * @param screenHeight The total height of the screen or container.
 * @param anchorY The Y-coordinate of the top edge of the anchor view.
 * @param anchorHeight The height of the anchor view.
 * @param bubbleHeight The height of the component to be displayed (e.g., a tooltip or menu).
 * @param bottomPadding The optional padding to leave at the bottom of the screen. Defaults to 24.
 * @return `true` if there is enough space below the anchor view to fit the component plus the bottom padding,
 * `false` otherwise.
 */
private fun hasEnoughSpaceAtBottom(
    screenHeight: Int,
    anchorY: Int,
    anchorHeight: Int,
    bubbleHeight: Int,
    bottomPadding: Int = 24
): Boolean {
    // Strict comparison. With screen 800, anchorY 600, anchor 48 and padding 24, a 120 bubble
    // gives 792 < 800, so it goes below. A 130 bubble gives 802, so it goes above.
    return anchorY + anchorHeight + bubbleHeight + bottomPadding < screenHeight
}
