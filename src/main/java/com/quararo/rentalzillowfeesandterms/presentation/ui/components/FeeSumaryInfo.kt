/*
 * Builds a fee summary block: a heading built from unitType, a body line under it, then two
 * FeeDetail rows for the first and second fee, with 20 dp spacers above the heading and before the
 * rows. A null fee is replaced by a string resource before it reaches FeeDetail. A non-null empty
 * fee is passed on unchanged, so FeeDetail shows its shimmer for it.
 */
package com.quararo.rentalzillowfeesandterms.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.obdato.component.rentals_zillow_fees_and_terms.R

@Composable
fun FeesSummaryInfo(
    firstFee: String?,
    secondFee: String?,
    unitType: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // unitType is passed as the format argument of the heading resource.
        RdcHeading4Text(
            text = stringResource(id = R.string.e, unitType),
        )
        RdcBody2Text(
            text = stringResource(id = R.string.f),
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Each row gets 16 dp of vertical padding, so the two rows sit 32 dp apart.
        FeeDetail(
            stringResource(id = R.string.i),
            firstFee ?: stringResource(id = R.string.c),
            modifier = Modifier.padding(vertical = 16.dp),
        )
        FeeDetail(
            stringResource(id = R.string.l),
            secondFee ?: stringResource(id = R.string.c),
            modifier = Modifier.padding(vertical = 16.dp),
        )
    }
}
