/*
 * Renders one fact row: a 24.dp icon, then a column with a one-line title over a subtitle of up to
 * two lines. Each of the three parts gets its test tag from the caller's automationIds map.
 */
package com.belvelix.realtor.common.ui.components.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody2SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.theme.Grey1200
import com.belvelix.realtor.common.ui.components.theme.grey700

/**
 * Keys into a FactCard's automationIds map; the tag is the map value, and a missing key yields an
 * empty tag.
 */
const val FACT_CARD_ICON_ID = "FACT_CARD_ICON_ID"
const val FACT_CARD_TITLE_ID = "FACT_CARD_TITLE_ID"
const val FACT_CARD_SUBTITLE_ID = "FACT_CARD_SUBTITLE_ID"

/**
 * One fact of a neighborhood card: an icon beside a title (the figure) over a subtitle (what it
 * counts).
 */
@Composable
fun FactCard(
    icon: Painter,
    title: String,
    subTitle: String,
    modifier: Modifier = Modifier,
    automationIds: Map<String, String> = emptyMap(),
) {
    // The icon and the text column are 10 dp apart and centred vertically, so a two-line subtitle
    // keeps the icon level with the middle of the text.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null description, screen readers skip the icon and read only the two texts.
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .testTag(automationIds[FACT_CARD_ICON_ID] ?: ""),
        )
        Column(verticalArrangement = Arrangement.Top) {
            RdcBody2SemiBoldText(
                text = title,
                modifier = Modifier.testTag(automationIds[FACT_CARD_TITLE_ID] ?: ""),
                color = Grey1200,
                maxLines = 1,
            )
            // The subtitle is grey700 and wraps to two lines at most; the title above it is
            // Grey1200 and stays on one line.
            RdcCaption1Text(
                text = subTitle,
                modifier = Modifier.testTag(automationIds[FACT_CARD_SUBTITLE_ID] ?: ""),
                color = grey700,
                maxLines = 2,
            )
        }
    }
}
