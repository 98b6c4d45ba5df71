/*
 * Shows the empty state when no tour times are available. It places an error icon beside a
 * localized message, with a full-width button below that lets the user request a tour instead. The
 * column fills the available width and height and stacks its content from the top start. The
 * single testTag gets a suffix for the icon and the text, and the button uses it unchanged, so UI
 * tests can find each element.
 */
package com.quararo.rentalscheduletour.presentation.ui.component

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
import androidx.compose.ui.unit.dp

import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.rdc.ui.R as RdcR

@Composable
fun RentalsScheduleTourNoAvailableTimes(
    onRequestTourClick: () -> Unit = {},
    testTag: String = "",
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // No schedule times available info
        Row(
            modifier = Modifier.padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The content description lets screen readers announce the icon, and the end padding
            // spaces it from the message.
            Icon(
                painter = painterResource(id = RdcR.drawable.error_24),
                contentDescription = stringResource(id = RdcR.string.error_icon),
                modifier =
                    Modifier
                        .padding(end = 8.dp)
                        .testTag(testTag + "_errorIcon"),
            )
            // For a testTag of "noTimes" this gives "noTimes_text"; the empty default leaves just
            // "_text".
            RdcBody1Text(stringResource(id = R.string.rental_sat_no_available_times), testTag = testTag + "_text")
        }

        // Button to request a tour
        FilledButton(
            stringResource(id = R.string.request_a_tour_toolbar_text),
            onClick = { onRequestTourClick() },
            modifier = Modifier.fillMaxWidth(),
            testTag = testTag,
        )
    }
}
