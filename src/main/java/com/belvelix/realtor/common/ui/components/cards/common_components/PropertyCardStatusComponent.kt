/*
 * Lays out a full-width row with a coloured dot followed by a body-text label, such as the "For
 * sale" status in the preview. Every parameter has a default, so a call with no arguments shows a
 * 10 dp yellow dot and empty black text. The caller sets the dot size and colour, the text colour
 * and an optional spoken description.
 */
package com.belvelix.realtor.common.ui.components.cards.common_components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.theme.green600

@Composable
fun PropertyCardStatusComponent(
    text: String = "",
    textColor: Color = Color.Black,
    contentDescription: String = "",
    backgroundColor: Color = Color.Yellow,
    dotSize: Dp = 10.dp,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { testTagsAsResourceId = true },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A square box of dotSize clipped to a circle, so dotSize is the dot's diameter;
        // backgroundColor fills only the dot and not the row.
        Box(
            modifier = Modifier
                .size(dotSize)
                .clip(CircleShape)
                .background(backgroundColor)
        )
        Spacer(modifier = Modifier.width(4.dp))
        // When contentDescription is empty the label keeps its plain semantics. Any other value,
        // such as "Status: for sale" for the text "For sale", is added to the label's semantics as
        // its content description.
        RdcBody2Text(
            text = text,
            modifier = if (contentDescription.isEmpty()) Modifier else Modifier.semantics { this.contentDescription = contentDescription },
            color = textColor,
        )
    }
}

/**
 * Shows a green dot with the default black text and no content description.
 */
@Preview
@Composable
private fun PropertyCardStatusComponentPreview() {
    PropertyCardStatusComponent(
        text = "For sale",
        backgroundColor = green600,
    )
}
