package com.belvelix.realtor.common.ui.components.tooltip

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.belvelix.realtor.common.ui.components.helpers.xToDp
import com.belvelix.realtor.rdc.ui.R

/**
 * Tooltip bubble with a caret arrow that points up or down, laid out with a ConstraintLayout so
 * arbitrary content can be placed inside the bubble.
 */

@Composable
fun Bubble(
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    cornerRadius: Int = 12,
    arrowDirection: ArrowDirection = ArrowDirection.UP,
    arrowOffset: Float = 0f,
    tooltipContent: @androidx.compose.runtime.Composable () -> Unit,
) {
    // Starts at zero, so the first frame offsets the caret by the full arrowOffset. Once
    // onSizeChanged stores the real size, recomposition re-centres it. A 16dp-wide caret with
    // arrowOffset 40 gets offset 32, centring it at 40.
    var arrowSize by remember { mutableStateOf(IntSize.Zero) }

    // Convert the pixel width to dps and offset by HALF of its width so the arrow will be
    // horizontally centered
    val adjustedArrowOffset = arrowOffset - (arrowSize.width.toFloat().xToDp / 2f)
    ConstraintLayout(
        modifier = modifier,
    ) {
        val (box, arrow) = this.createRefs()

        // The background comes before the padding, so the colour also fills the 16dp inset around
        // the content.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .shadow(12.dp)
                    .clip(RoundedCornerShape(cornerRadius.dp))
                    .background(color)
                    .padding(16.dp)
                    .constrainAs(box) {
                        when (arrowDirection) {
                            // If the bubble is UP we want the arrow to be on top
                            ArrowDirection.UP -> top.linkTo(arrow.bottom)
                            // If the bubble is DOWN we want the arrow to be on the bottom
                            ArrowDirection.DOWN ->
                                bottom.linkTo(arrow.top)
                        }
                        // The bubble spans the full parent width.
                        this.start.linkTo(parent.start)
                        this.end.linkTo(parent.end)
                    },
            contentAlignment = Alignment.TopStart,
        ) {
            tooltipContent()
        }
        // The drawable points up; DOWN depends on the 180 degree rotation. The offset and rotation
        // do not change the measured size, so onSizeChanged reports the caret's own size.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.caret_top),
            contentDescription = null,
            modifier =
                Modifier
                    .constrainAs(arrow) {
                        when (arrowDirection) {
                            // The up caret has the top of the image with the arrow so if the
                            // bubble is UP we want it pointing up too
                            ArrowDirection.UP -> {
                                top.linkTo(parent.top)
                                // Bias 0 pins the caret to the start edge. The offset is then
                                // measured from the parent's left edge rather than its centre.
                                linkTo(start = parent.start, end = parent.end, bias = 0f)
                            }
                            // In order to have the pointed end be pointed down, we link
                            // the bottom of the box to the top of the arrow
                            ArrowDirection.DOWN -> {
                                top.linkTo(box.bottom)
                                linkTo(start = parent.start, end = parent.end, bias = 0f)
                            }
                        }
                    }
                    // Offset the arrow by the provided amount (in dps)
                    .offset(x = adjustedArrowOffset.dp)
                    .rotate(arrowDirection.rotation)
                    .onSizeChanged { size ->
                        arrowSize = size
                    },
        )
    }
}

// Private constants
private const val UP_ARROW_ROTATION = 0f
private const val DOWN_ARROW_ROTATION = 180f

/**
 * With the defaults the caret points up and is centred on the bubble's start edge.
 */
@Composable
@Preview
fun BubblePreview() {
    Bubble(
        tooltipContent = {
            TooltipContent(
                "My Tooltip Title",
                tooltipText = "My Main Text",
                tooltipIcon = R.drawable.ic_spot_search_save,
            )
        },
    )
}
