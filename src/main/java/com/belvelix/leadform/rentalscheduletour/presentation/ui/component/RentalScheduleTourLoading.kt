/*
 * Draws a fixed skeleton of the schedule-tour form while its data loads: a Column of
 * BoxWithShimmer bars with hard-coded sizes, then two rows of three rounded time-slot placeholders
 * built with RentalScheduleTourTimeLoading. The caller's modifier and tag reach only the outer
 * Column. Every inner placeholder builds its own Modifier, so the caller cannot resize the bars.
 */
package com.belvelix.leadform.rentalscheduletour.presentation.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.screens.BoxWithShimmer

@Composable
fun RentalScheduleTourLoading(
    modifier: Modifier = Modifier,
    testTag: String = ""
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag(testTag + "_loading")
    ) {
        BoxWithShimmer(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .width(186.dp)
                .height(24.dp),
            cornerRadius = 16.dp,
        )

        BoxWithShimmer(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .height(20.dp)
                .width(223.2.dp),
            cornerRadius = 16.dp,
        )

        BoxWithShimmer(
            modifier = Modifier
                .padding(bottom = 24.dp)
                .height(56.dp)
                .width(372.dp),
            cornerRadius = 8.dp,
        )

        BoxWithShimmer(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .width(186.dp)
                .height(24.dp),
            cornerRadius = 16.dp,
        )

        BoxWithShimmer(
            modifier = Modifier
                .padding(bottom = 12.dp)
                .width(304.dp)
                .height(24.dp),
            cornerRadius = 16.dp,
        )

        // Each of the three cells has weight 1f, so each gets one third of the row width. The gap
        // between cells comes from the end padding inside each cell, not from this Row.
        Row(
            modifier = Modifier
                .padding(bottom = 12.dp)
                .fillMaxWidth()
        ) {
            RentalScheduleTourTimeLoading(
                Modifier.weight(1f)
            )
            RentalScheduleTourTimeLoading(
                Modifier.weight(1f)
            )
            RentalScheduleTourTimeLoading(
                Modifier.weight(1f)
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            RentalScheduleTourTimeLoading(
                Modifier.weight(1f)
            )
            RentalScheduleTourTimeLoading(
                Modifier.weight(1f)
            )
            // This cell still claims its one-third weight but gets alpha 0. That way the two
            // visible cells keep the same width as those in the row above instead of widening to
            // halves.
            RentalScheduleTourTimeLoading(
                Modifier.weight(1f),
                alpha = .0f
            )
        }
    }
}

/**
 * Calls the loader with default arguments, so the Column's tag here is "_loading".
 */
@Preview(showBackground = true)
@Composable
fun RentalScheduleTourLoadingPreview() {
    RentalScheduleTourLoading()
}
