/*
 * Draws one price cell as a start-aligned, top-aligned row. The price always shows in the primary
 * text color and carries the cell's test tag. The difference text follows only when the caller
 * passes one.
 */
package com.belvelix.ldplib.presentation.ui.card.propertyhistory.price

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.theme.text_primary

/**
 * The caller supplies the color for the difference text, while the price color is fixed.
 */
@Composable
fun priceCell(
    price: String,
    priceDifference: String?,
    priceDifferenceColor: Color,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Only the price gets testTag, so tests that find the cell by its tag see just this text.
        RdcBody1Text(
            text = price,
            color = text_primary,
            testTag = testTag,
        )
        // A null difference leaves out both the gap and the text, so the price then stands alone
        // with no trailing space.
        if (priceDifference != null) {
            // A fixed 4dp gap separates the price from its difference.
            Spacer(Modifier.width(4.dp))
            RdcBody1Text(
                text = priceDifference,
                color = priceDifferenceColor,
            )
        }
    }
}
