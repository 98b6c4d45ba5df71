/*
 * Draws a value-change summary line. An optional colored percentage comes first, then the change
 * text in primary color. Both texts are heading-sized and carry fixed test tags.
 */
package com.belvelix.ldplib.presentation.ui.card.propertyhistory.price

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.theme.text_primary

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun summary(
    percentage: String?,
    percentageColor: Color,
    valueChangeText: String,
) {
    // FlowRow wraps the change text onto a new line when the width cannot fit both texts.
    FlowRow(horizontalArrangement = Arrangement.Start) {
        // A null percentage drops both it and its spacer, so the change text then starts flush
        // with no leading gap.
        if (percentage != null) {
            RdcHeading3Text(
                text = percentage,
                color = percentageColor,
                testTag = "value_change_percentage"
            )
            Spacer(Modifier.width(4.dp))
        }
        // This tag is the same literal on every call, unlike the price cells, which take theirs
        // from the caller.
        RdcHeading3Text(
            text = valueChangeText,
            color = text_primary,
            testTag = "value_change_text"
        )
    }
}
