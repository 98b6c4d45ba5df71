/*
 * Renders strings as a lazily composed vertical list, each row pairing a small black dot drawn on
 * a canvas with the item's body text.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody1Text

@Composable
fun BulletedListView(items: List<String>) {
    // LazyColumn composes only rows near the viewport, so long lists stay cheap, and an empty list
    // shows nothing.
    LazyColumn() {
        // Keying by index keeps keys unique even when two items repeat the same text.
        items(items.size, key = { it }) { index ->
            Row(
                modifier = Modifier.padding(8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The row centres the padded box, so the 8dp top padding shifts the 6dp dot lower,
                // and the end padding spaces it from the text.
                Canvas(
                    modifier = Modifier
                        .padding(top = 8.dp, end = 8.dp)
                        .size(6.dp),
                    onDraw = { drawCircle(color = Color.Black) }
                )
                RdcBody1Text(items[index])
            }
        }
    }
}
