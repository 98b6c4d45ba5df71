/*
 * Draws a fixed row that takes no data: a 24 dp plus icon followed by the
 * mfh_amenities_static_text string, vertically centred. The preview renders it with the default
 * modifier.
 */
package com.belvelix.leadform.onetap.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.RdcBody2Text

@Composable
fun MfhAmenitiesRow(modifier: Modifier = Modifier) {
    // The 4 dp vertical padding is chained after the caller's modifier, so any padding the caller
    // passes is kept and this padding is added inside it.
    Row(
        modifier = modifier.padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painterResource(R.drawable.ic_plus_black),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )

        RdcBody2Text(
            stringResource(R.string.mfh_amenities_static_text),
            modifier = Modifier.padding(start = 8.dp) // Padding to separate image from text
        )
    }
}


@Preview
@Composable
private fun MfhAmenitiesRowPreview() {
    MfhAmenitiesRow()
}
