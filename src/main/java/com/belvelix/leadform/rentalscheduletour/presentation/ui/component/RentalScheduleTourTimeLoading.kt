/*
 * Draws one pill-shaped BoxWithShimmer placeholder for a time slot. It is 48dp high with a 100dp
 * corner radius and fills whatever width the caller's modifier allows. The alpha value is passed
 * through unchanged.
 */
package com.belvelix.leadform.rentalscheduletour.presentation.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.screens.BoxWithShimmer

@Composable
fun RentalScheduleTourTimeLoading(
    modifier: Modifier = Modifier,
    alpha: Float = 1.0f
) {
    BoxWithShimmer(
        modifier = modifier
            .padding(end = 12.dp)
            .fillMaxWidth()
            .height(48.dp),
        cornerRadius = 100.dp,
        alpha = alpha
    )
}

@Preview(showBackground = true)
@Composable
fun RentalScheduleTourTimeLoadingPreview() {
    RentalScheduleTourTimeLoading()
}
