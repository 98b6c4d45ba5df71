/*
 * Shows a single fee line as a label paired with its value, and swaps the value for a fixed 148 by
 * 28 dp shimmer box whenever the fee string is empty.
 */
package com.quararo.rentalzillowfeesandterms.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.screens.BoxWithShimmer

@Composable
fun FeeDetail(detailName: String, fee: String, modifier: Modifier = Modifier) {
    // SpaceBetween with fillMaxWidth keeps the label at the start and the value or shimmer at the
    // end; the caller's modifier is kept, and full width is added to it.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RdcBody1Text(text = detailName)
        // An empty fee is still loading, so a shimmer placeholder is shown instead
        if (fee.isEmpty()) {
            BoxWithShimmer(
                Modifier
                    .width(148.dp)
                    .height(28.dp),
                16.dp,
            )
        } else {
            RdcHeading3Text(text = fee)
        }
    }
}
