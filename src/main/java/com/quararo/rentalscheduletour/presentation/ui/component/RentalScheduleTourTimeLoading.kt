/*
 * Draws one pill-shaped shimmer placeholder, 48dp tall and full width, that stands in for a time
 * option.
 */
package com.quararo.rentalscheduletour.presentation.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.screens.BoxWithShimmer

@Composable
fun RentalScheduleTourTimeLoading(
    modifier: Modifier = Modifier,
    fraction: Float = 1f,
) {
    // The end padding comes before fillMaxWidth, so it is taken out of the filled width; fraction
    // is passed through as the shimmer alpha.
    BoxWithShimmer(
        modifier = modifier.padding(end = 12.dp).fillMaxWidth().height(48.dp),
        cornerRadius = 100.dp,
        alpha = fraction,
    )
}
