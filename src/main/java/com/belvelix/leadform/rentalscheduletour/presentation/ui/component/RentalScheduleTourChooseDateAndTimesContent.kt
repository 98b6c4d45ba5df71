/*
 * Lays out the date-and-time picking step: a fixed message, a prompt with a link that calls the
 * actions' email-lead-form callback, then one body chosen by the screen state. Loading shows a
 * loading component. A successful load passes its model and the actions to the date-and-times
 * component. An error shows the no-available-times component, wired to the same email callback.
 * The selected state draws nothing below the header, and two previews render the success and error
 * cases with default actions.
 */
package com.belvelix.leadform.rentalscheduletour.presentation.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.leadform.R
import com.belvelix.leadform.rentalscheduletour.presentation.model.RentalScheduleTourScreenUiState
import com.belvelix.leadform.rentalscheduletour.presentation.ui.screen.RentalScheduleTourActions
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcBody1TextLink
import com.belvelix.realtor.common.ui.components.theme.text_primary

@Composable
fun RentalScheduleTourChooseDateAndTimesContent(
    state: RentalScheduleTourScreenUiState,
    actions: RentalScheduleTourActions,
    testTag: String = "",
) {
    // All three header texts share this derived tag, so testTag "tour" gives "tour_text", and the
    // empty default gives "_text".
    val textTestTag = testTag + "_text"
    Column(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
    ) {
        RdcBody1Text(
            text = stringResource(R.string.rental_sat_book_a_time_message),
            testTag = textTestTag,
        )

        // The prompt and link share one row, and its 24dp bottom padding separates the header from
        // the state-dependent body below.
        Row(
            modifier = Modifier
                .padding(bottom = 24.dp)
                .fillMaxWidth(),
        ) {
            RdcBody1Text(
                text = stringResource(R.string.rental_sat_cant_find_time),
                color = text_primary,
                testTag = textTestTag,
            )

            // Clicking the link invokes actions.onOpenEmailLeadFormClick directly, the same
            // callback the error branch passes on.
            RdcBody1TextLink(
                text = stringResource(R.string.request_a_tour_toolbar_text),
                modifier = Modifier
                    .padding(start = 4.dp)
                    .clickable(onClick = actions.onOpenEmailLeadFormClick),
                color = text_primary,
                testTag = textTestTag,
            )
        }

        // The when covers every subtype of the sealed state, so adding a new state type requires a
        // branch here.
        when (state) {
            RentalScheduleTourScreenUiState.Loading -> {
                RentalScheduleTourLoading(
                    testTag = testTag,
                )
            }

            is RentalScheduleTourScreenUiState.LoadingSuccess -> {
                RentalScheduleTourDateAndTimes(
                    dateAndTimesModel = state.dateAndTimesModel,
                    actions = actions,
                    testTag = testTag,
                )
            }

            RentalScheduleTourScreenUiState.LoadingError -> {
                RentalsScheduleTourNoAvailableTimes(
                    onOpenEmailLeadFormClick = actions.onOpenEmailLeadFormClick,
                    testTag = testTag,
                )
            }

            is RentalScheduleTourScreenUiState.DateAndTimeSelected -> {
                /**
                 * State not used here
                 */
            }
        }
    }
}

@Composable
@Preview
private fun RentalScheduleTourChooseDateAndTimesContentSuccessPreview() {
    // The previews use a mock model and default-constructed actions, and they leave the test tag
    // at its empty default.
    RentalScheduleTourChooseDateAndTimesContent(
        state = RentalScheduleTourScreenUiState.LoadingSuccess(
            dateAndTimesModel = getRentalScheduleTourDateAndTimesMock(),
        ),
        actions = RentalScheduleTourActions(),
    )
}

@Composable
@Preview
private fun RentalScheduleTourChooseDateAndTimesContentErrorPreview() {
    RentalScheduleTourChooseDateAndTimesContent(
        state = RentalScheduleTourScreenUiState.LoadingError,
        actions = RentalScheduleTourActions(),
    )
}
