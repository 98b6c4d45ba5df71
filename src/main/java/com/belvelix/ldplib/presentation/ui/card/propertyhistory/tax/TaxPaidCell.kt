/*
 * Shows a formatted tax amount and, when one is given, a change value after a 4dp gap. Because
 * they sit in a FlowRow, the change moves to a new line when the cell is too narrow.
 */
package com.belvelix.ldplib.presentation.ui.card.propertyhistory.tax

import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.theme.text_primary

@Composable
fun TaxPaidCell(
    taxPaid: String,
    taxChange: String?,
    testTag: String,
    modifier: Modifier = Modifier
) {
    FlowRow(modifier = modifier) {
        RdcBody1Text(
            text = taxPaid,
            color = text_primary,
            testTag = testTag
        )

        // A null change leaves out both the gap and the text, so no trailing space is left.
        if (taxChange != null) {
            Spacer(Modifier.width(4.dp))
            // The change text uses the component's default color and no test tag, unlike the
            // amount.
            RdcBody1Text(text = taxChange)
        }
    }
}
