/*
 * Renders a fee estimation line with a semi-bold title, an optional secondary-colored subtitle
 * beneath it, and an optional right-aligned semi-bold amount.
 */
package com.quararo.rentalzillowfeesandterms.presentation.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quararo.rentalzillowfeesandterms.presentation.model.RentalZillowFeesEstimationData
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.theme.text_secondary

@Composable
internal fun RentalZillowFeesEstimation(
    modifier: Modifier = Modifier,
    data: RentalZillowFeesEstimationData,
) {
    Row(
        modifier = modifier.padding(vertical = 20.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The column and the amount both carry weight 1f, so when an amount is present they split
        // the row width equally. For example, 320dp gives each 160dp, with 8dp of the column's
        // share used as end padding. Without an amount, the column takes the full width.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp, bottom = 4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            RdcBody1SemiBoldText(
                text = data.title
            )
            data.subtitle?.let {
                RdcBody2Text(
                    text = it,
                    modifier = Modifier.padding(top = 4.dp),
                    color = text_secondary
                )
            }
        }

        data.amount?.let {
            // Because the amount is weighted, a long amount wraps inside its half of the row
            // instead of squeezing the title column.
            RdcBody1SemiBoldText(
                text = it,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End
            )
        }
    }
}
