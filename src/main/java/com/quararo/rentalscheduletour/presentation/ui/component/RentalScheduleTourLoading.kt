/*
 * Draws a shimmering placeholder while the date-and-time step loads, with the same bottom paddings
 * as that layout: 16, 8, 24, 16 and 12 dp. It stacks five single boxes and then two rows of three
 * time placeholders. The caller's modifier comes first, and the column gets the prefix plus
 * "_loading" as its test tag.
 */
package com.quararo.rentalscheduletour.presentation.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.screens.BoxWithShimmer

@Composable
fun RentalScheduleTourLoading(modifier: Modifier = Modifier, testTagPrefix: String = "") {
    Column(
        modifier
            .fillMaxWidth()
            .testTag(testTagPrefix + "_loading")
    ) {
        // These fixed widths and heights roughly match the real headings, hint text, date pill and
        // time caption above the time pills.
        BoxWithShimmer(Modifier.padding(bottom = 16.dp).width(186.dp).height(24.dp), 16.dp)
        BoxWithShimmer(Modifier.padding(bottom = 8.dp).height(20.dp).width(223.2.dp), 16.dp)
        BoxWithShimmer(Modifier.padding(bottom = 24.dp).height(56.dp).width(372.dp), 8.dp)
        BoxWithShimmer(Modifier.padding(bottom = 16.dp).width(186.dp).height(24.dp), 16.dp)
        BoxWithShimmer(Modifier.padding(bottom = 12.dp).width(304.dp).height(24.dp), 16.dp)

        // Each of the three placeholders gets weight 1f, so they split the row width evenly rather
        // than using a fixed pill width.
        Row(modifier = Modifier.padding(bottom = 12.dp).fillMaxWidth()) {
            RentalScheduleTourTimeLoading(Modifier.weight(1f))
            RentalScheduleTourTimeLoading(Modifier.weight(1f))
            RentalScheduleTourTimeLoading(Modifier.weight(1f))
        }

        Row(modifier = Modifier.fillMaxWidth()) {
            RentalScheduleTourTimeLoading(Modifier.weight(1f))
            RentalScheduleTourTimeLoading(Modifier.weight(1f))
            // Only this last placeholder passes an explicit 0f second argument.
            RentalScheduleTourTimeLoading(Modifier.weight(1f), 0f)
        }
    }
}
