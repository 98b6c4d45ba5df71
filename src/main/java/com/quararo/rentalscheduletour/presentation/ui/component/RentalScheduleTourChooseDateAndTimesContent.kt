/*
 * Renders the body of the date and time picker. At the top are an intro message and a row holding
 * a "can't find a time" message and a link to the email lead form. Below them, the content depends
 * on the UI state: Loading shows a loading view, and LoadingSuccess shows the date and times built
 * from the state's dateAndTimesModel. LoadingError shows the no-available-times view, whose
 * request option calls the same onOpenEmailLeadFormClick action as the link. Any other state
 * renders nothing below the row. The caller's testTag is passed on to every child composable.
 */
package com.quararo.rentalscheduletour.presentation.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quararo.rentalscheduletour.presentation.model.RentalScheduleTourScreenUiState
import com.quararo.rentalscheduletour.presentation.ui.screen.RentalScheduleTourActions
import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcBody1TextLink
import com.belvelix.realtor.common.ui.components.theme.text_primary

@Composable
fun RentalScheduleTourChooseDateAndTimesContent(
    state: RentalScheduleTourScreenUiState,
    actions: RentalScheduleTourActions,
    testTag: String = ""
) {
    // With testTag "tour" this gives "tour_text", and with the default empty tag it gives "_text".
    // All three text components below use this same tag.
    val textTestTag = "${testTag}_text"

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RdcBody1Text(
            text = stringResource(id = R.string.rental_sat_book_a_time_message),
            testTag = textTestTag
        )

        Row(
            modifier = Modifier
                .padding(bottom = 24.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            RdcBody1Text(
                text = stringResource(id = R.string.rental_sat_cant_find_time),
                color = text_primary,
                testTag = textTestTag
            )

            // Padding comes before clickable in the chain, so the 4dp gap sits outside the
            // clickable area. Only the link text itself opens the email lead form.
            RdcBody1TextLink(
                text = stringResource(id = R.string.request_a_tour_toolbar_text),
                modifier = Modifier
                    .padding(start = 4.dp)
                    .clickable(onClick = actions.onOpenEmailLeadFormClick),
                color = text_primary,
                testTag = textTestTag
            )
        }

        // The else branch covers any state other than these three and leaves the area below the
        // message row empty.
        when (state) {
            is RentalScheduleTourScreenUiState.Loading -> {
                // Show loading state
                RentalScheduleTourLoading(testTagPrefix = testTag)
            }

            is RentalScheduleTourScreenUiState.LoadingSuccess -> {
                // Show success state with date and times
                RentalScheduleTourDateAndTimes(
                    state.dateAndTimesModel,
                    actions,
                    testTag
                )
            }

            is RentalScheduleTourScreenUiState.LoadingError -> {
                // Show error state with "request a tour" option
                RentalsScheduleTourNoAvailableTimes(
                    actions.onOpenEmailLeadFormClick,
                    testTag
                )
            }

            else -> {
                // Don't show anything for other states
            }
        }
    }
}
