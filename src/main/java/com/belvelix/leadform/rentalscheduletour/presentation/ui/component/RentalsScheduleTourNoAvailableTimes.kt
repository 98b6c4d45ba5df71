/*
 * Shows a full-size column telling the user that no tour times are available: an error icon and a
 * message sit in a row above a full-width button that runs the supplied click callback. One
 * testTag string is given suffixes to tag the icon and the text separately, while the button keeps
 * the bare tag.
 */
package com.belvelix.leadform.rentalscheduletour.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.rdc.ui.R

/**
 * Both parameters have defaults, so the preview below can call it with no arguments, and the
 * button then does nothing when clicked.
 */
@Composable
fun RentalsScheduleTourNoAvailableTimes(
    onClick: () -> Unit = {},
    testTag: String = ""
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.error_24),
                contentDescription = stringResource(id = R.string.error_icon),
                modifier = Modifier
                    .padding(end = 8.dp)
                    .testTag(testTag + "_errorIcon")
            )
            RdcBody1Text(
                text = stringResource(id = com.belvelix.leadform.R.string.rental_sat_no_available_times),
                testTag = testTag + "_text"
            )
        }

        // The button sits below the row, and the row's 16dp bottom padding sets the gap between
        // them.
        FilledButton(
            text = stringResource(id = com.belvelix.leadform.R.string.request_a_tour_toolbar_text),
            onClick = onClick,
            testTag = testTag,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Preview
@Composable
fun RentalsScheduleTourNoAvailableTimesPreview() {
    RentalsScheduleTourNoAvailableTimes()
}
