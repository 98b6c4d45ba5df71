/*
 * Builds the confirmation content shown after a tour request. It shows the sent message and a "not
 * scheduled" warning, then one of two endings. When the Success state's similar-results list is
 * empty, it shows a return-to-listing button and stops. Otherwise it shows the message, checked
 * items, similar homes, an optional disclaimer and the bottom sheet. The MFH flag decides where
 * the moving-quote card goes: it sits near the top when the flag is off, and after similar homes
 * (or before the return button) when it is on.
 */
package com.belvelix.leadform.onetap.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.leadform.R
import com.belvelix.leadform.onetap.data.OneTapViewState
import com.belvelix.leadform.onetap.ui.data.OneTapLeadFormOutputs

@Composable
internal fun OneTapScreenRequestTour(
    state: OneTapViewState,
    oneTapActions: OneTapActions,
    scrollState: ScrollState,
    outputs: OneTapLeadFormOutputs
) {
    // Any state other than Success leaves the model fields null, so the texts below fall back to
    // defaults.
    val successState = state as? OneTapViewState.Success
    val successModel = successState?.model
    val leadFormModel = successModel?.leadFormModel
    // Only an empty data list in a Success state counts as empty. Loading, other states and null
    // data all give false, so they never take the early-return path.
    val isSimilarResultsEmpty = successState?.data?.isEmpty() == true
    val isRentalJepsenEnabled = state.xIsRentalJepsenEnabled()
    val isMfhEnabled = state.xIsMfhEnabled()

    // The fallback formats the address into the default body text. A null address becomes an empty
    // string rather than the text "null".
    val messageSentText = successModel?.messageSentText
        ?: stringResource(R.string.message_sent_body, leadFormModel?.addressLine.orEmpty())
    MessageSentText(messageSentText)

    val warningMessage = stringResource(R.string.request_a_tour_not_scheduled_subtitle)
    OneTapWarningCard(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
        subtitle = warningMessage
    )

    if (!isMfhEnabled) {
        // The click lambda is remembered per oneTapActions instance, so it stays the same object
        // across recompositions.
        OneTapMovingQuote(
            modifier = Modifier.padding(horizontal = 20.dp).padding(bottom = 24.dp),
            onClick = remember(oneTapActions) { { oneTapActions.onMovingQuoteClick() } }
        )
    }

    // With MFH on, this is the only place the moving-quote card appears on the empty-results path.
    if (isSimilarResultsEmpty) {
        if (isMfhEnabled) {
            OneTapMovingQuote(
                modifier = Modifier.padding(horizontal = 20.dp).padding(bottom = 24.dp),
                title = stringResource(R.string.moving_quote_prepare_to_move),
                onClick = remember(oneTapActions) { { oneTapActions.onMovingQuoteClick() } }
            )
        }
        ReturnToListingButton(oneTapActions)
        // The early return skips the message, checked items, similar homes, disclaimer and bottom
        // sheet.
        return
    }

    OneTapMessage(isMfhEnabled)

    CheckedItems(leadFormModel)

    if (isMfhEnabled) {
        MfhAmenitiesRow(modifier = Modifier.padding(horizontal = 20.dp))
    }

    SimilarHomesRow(
        state = state,
        oneTapActions = oneTapActions,
        outputs = outputs
    )

    // With MFH on and results present, the card follows similar homes, with extra top padding.
    if (isMfhEnabled) {
        OneTapMovingQuote(
            modifier = Modifier.padding(horizontal = 20.dp).padding(top = 16.dp, bottom = 24.dp),
            title = stringResource(R.string.moving_quote_prepare_to_move),
            onClick = remember(oneTapActions) { { oneTapActions.onMovingQuoteClick() } }
        )
    }

    if (isRentalJepsenEnabled) {
        OneTapDisclaimer(oneTapActions, scrollState)
    }

    OneTapBottomSheet(state, outputs)
}
