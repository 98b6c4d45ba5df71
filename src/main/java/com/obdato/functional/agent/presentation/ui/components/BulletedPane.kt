/*
 * Renders a list of strings as rows, each with a small black dot drawn on a Canvas followed by
 * body text. Row and text test tags come from testPrefix plus the item index, so UI tests can
 * address each item by position.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody1Text

@Composable
fun BulletedPane(
    items: List<String>,
    testPrefix: String = ""
) {
    // Each item becomes one Row in the caller's layout, with no wrapping container of its own. An
    // empty list emits nothing, and with the default empty prefix the tags become "_0", "_text_0",
    // and so on.
    items.forEachIndexed { index, item ->
        Row(
            modifier = Modifier
                .padding(4.dp)
                .testTag("${testPrefix}_${index}"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The row aligns children to the top, so the 8dp top padding moves the 6dp dot down
            // towards the text's first line.
            Canvas(
                modifier = Modifier
                    .padding(end = 8.dp, top = 8.dp)
                    .size(6.dp)
            ) {
                drawBulletDot()
            }
            RdcBody1Text(
                text = item,
                testTag = "${testPrefix}_text_${index}"
            )
        }
    }
}

/**
 * Without a radius or center, drawCircle fills the smallest dimension of the canvas, so the 6dp
 * canvas yields a dot 3dp in radius.
 */
private fun DrawScope.drawBulletDot() {
    drawCircle(
        color = Color.Black
    )
}
