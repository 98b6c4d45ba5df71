/*
 * Shows a placeholder while an ad loads: a white rounded card with a black label above a small
 * black spinning indicator, centered both ways.
 */
package com.obdato.functional.ads.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.obdato.functional.rdc_ads.R

@Composable
fun AdLoadingContent(modifier: Modifier = Modifier) {
    // The card fills the parent's width and has corners rounded by 5dp.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(5.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label text comes from a string resource in the ads module, with 4dp of padding above
        // it.
        Text(
            text = stringResource(R.string.stringResId),
            modifier = modifier.padding(top = 4.dp),
            color = Color.Black
        )
        // The spinner is indeterminate, 25dp square, with 4dp of vertical padding.
        CircularProgressIndicator(
            modifier = modifier
                .padding(vertical = 4.dp)
                .size(25.dp),
            color = Color.Black
        )
    }
}
