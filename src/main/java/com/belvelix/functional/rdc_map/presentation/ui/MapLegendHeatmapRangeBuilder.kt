/*
 * Draws a horizontal heatmap scale: the start label, a bar of equal-width coloured segments, then
 * the end label. Each colour string is parsed with android.graphics.Color.parseColor, which
 * accepts forms such as "#RRGGBB" and throws IllegalArgumentException on a malformed value. The
 * first segment gets rounded start corners and the last rounded end corners, so the segments read
 * as one pill-shaped bar. An empty list draws only the two labels with their spacers.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.helpers.xConditional

@Composable
fun MapLegendHeatmapRangeBuilder(
    modifier: Modifier = Modifier,
    startRangeText: String,
    endRangeText: String,
    listOfHeatmapColors: List<String>
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        RdcCaption1Text(startRangeText)
        Spacer(modifier = Modifier.width(8.dp))
        // Every segment has weight(1f), so the segments split the width left after the labels and
        // spacers equally; with four colours each takes a quarter.
        listOfHeatmapColors.forEachIndexed { index, color ->
            Box(
                modifier = Modifier
                    .xConditional(index == 0) {
                        // Index 0 gets rounded start corners; with a single colour this index is
                        // also size - 1, so both clips chain and all four corners round.
                        return@xConditional clip(
                            RoundedCornerShape(
                                topStart = 16.dp,
                                bottomStart = 16.dp
                            )
                        )
                    }
                    .xConditional(index == listOfHeatmapColors.size - 1) {
                        return@xConditional clip(
                            RoundedCornerShape(
                                topEnd = 16.dp,
                                bottomEnd = 16.dp
                            )
                        )
                    }
                    .background(color = Color(android.graphics.Color.parseColor(color)))
                    .height(10.dp)
                    .weight(1f)
            ) {}
        }
        Spacer(modifier = Modifier.width(8.dp))
        RdcCaption1Text(endRangeText)
    }
}
