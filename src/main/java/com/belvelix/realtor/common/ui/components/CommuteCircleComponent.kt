/*
 * Draws a 48dp circular, clickable chip with a commute label, styled by whether the model is
 * selected. A Triple of colors is picked on each composition and feeds the border, fill and text.
 * A click hands the same model back to the caller, which must recompose with an updated model to
 * change the look.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvelix.realtor.common.ui.components.theme.black
import com.belvelix.realtor.common.ui.components.theme.grey250
import com.belvelix.realtor.common.ui.components.theme.transparent
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.common.ui.components.uimodels.CommuteModel

@Composable
fun CommuteCircleComponent(
    modifier: Modifier = Modifier,
    model: CommuteModel,
    onClick: (CommuteModel) -> Unit = { }
) {
    // The Triple holds border, then fill, then text color. Selected gives a black border and fill
    // with white text; unselected gives a grey250 border, transparent fill and black text.
    val colors =
        if (model.isSelected) Triple(black, black, white) else Triple(grey250, transparent, black)

    // Clip comes before clickable, so the press ripple stays inside the circle.
    Box(
        modifier = modifier
            .border(width = 1.dp, color = colors.first, shape = CircleShape)
            .background(color = colors.second, shape = CircleShape)
            .width(48.dp)
            .height(48.dp)
            .clip(CircleShape)
            .clickable(onClick = { onClick(model) }),
        contentAlignment = Alignment.Center
    ) {
        // Only commuteText is shown, and timeInMinutes is not read here. Setting the line height
        // equal to the 12sp font keeps wrapped labels tight. A null weight falls back to the
        // style's default.
        Text(
            text = model.commuteText,
            color = colors.third,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontWeight = if (model.isSelected) FontWeight.Bold else null,
                lineHeight = 12.sp
            )
        )
    }
}

/**
 * Shows the unselected styling.
 */
@Composable
@Preview
private fun CommuteCircleComponentPreview() {
    CommuteCircleComponent(model = CommuteModel(timeInMinutes = 10, commuteText = "15 min"))
}

/**
 * Shows the selected styling, with bold white text on black.
 */
@Composable
@Preview
private fun CommuteCircleSelectedComponentPreview() {
    CommuteCircleComponent(model = CommuteModel(timeInMinutes = 20, commuteText = "25 min", isSelected = true))
}
