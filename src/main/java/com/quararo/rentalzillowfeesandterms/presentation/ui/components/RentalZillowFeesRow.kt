/*
 * Lays out one fee line: a title that fills the row and, when there is one, an amount at the right
 * end, both centred vertically.
 */
package com.quararo.rentalzillowfeesandterms.presentation.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quararo.rentalzillowfeesandterms.presentation.model.RentalZillowFeesEstimationData
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text

@Composable
fun RentalZillowFeesRow(
    modifier: Modifier = Modifier,
    data: RentalZillowFeesEstimationData
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // With weight(1f), the title gets whatever width remains after the amount is measured, so
        // a long title wraps instead of pushing the amount out. Its 16 dp vertical padding sets
        // the row's minimum height.
        RdcBody1Text(
            text = data.title,
            modifier = Modifier
                .weight(1f)
                .padding(
                    horizontal = 0.dp,
                    vertical = 16.dp
                )
        )

        // A null amount emits nothing, which leaves the title alone in the row.
        data.amount?.let {
            RdcHeading3Text(
                text = it,
                modifier = Modifier
                    .padding(start = 8.dp),
                textAlign = TextAlign.Start
            )
        }
    }
}
