/*
 * Draws a one-line property status: a small colored dot, a 4dp gap, then the status text, all
 * centred vertically in a full-width row. Every parameter has a default, so callers such as the
 * details card pass only what they have. automationId becomes the text's automation key.
 */
package com.belvelix.realtor.common.ui.components.listview

import androidx.compose.foundation.background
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
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.theme.green600

@Preview
@Composable
private fun PropertyStatusContentPreview() {
    SearchListViewPropertyStatus(
        statusText = "For sale",
        indicatorColor = green600
    )
}

@Composable
fun SearchListViewPropertyStatus(
    statusText: String = "",
    textColor: Color = Color.Unspecified,
    automationId: String = "",
    indicatorColor: Color = Color.Unspecified,
    indicatorSize: Dp = 10.dp,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = false) {
                testTagsAsResourceId = true
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clipping comes before background, so only the circle is painted. If the two were
        // swapped, the fill would cover the whole indicatorSize square, which is 10dp by 10dp by
        // default.
        Box(
            modifier = Modifier
                .size(indicatorSize)
                .clip(CircleShape)
                .background(indicatorColor)
        )
        Spacer(
            modifier = Modifier
                .width(4.dp)
        )
        RdcBody2Text(statusText, textColor = textColor, automationKey = automationId)
    }
}
