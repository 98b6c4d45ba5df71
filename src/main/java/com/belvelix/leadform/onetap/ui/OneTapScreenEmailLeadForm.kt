/*
 * Lays out the confirmation section shown after an email lead is sent, driven by the current view
 * state. Model and data come only from a Success state. Otherwise those flags fall back to false,
 * the size to 0, and the message to the address string. An empty result list stops after the
 * return and optional moving-quote buttons. Otherwise the message, checked items, similar homes
 * and flag-dependent extras follow in order, ending with the bottom sheet.
 */
package com.belvelix.leadform.onetap.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.leadform.R
import com.belvelix.leadform.onetap.data.OneTapViewState
import com.belvelix.leadform.onetap.ui.data.OneTapLeadFormOutputs
import com.belvelix.realtor.common.ui.components.theme.grey200

@Composable
internal fun OneTapScreenEmailLeadForm(
    state: OneTapViewState,
    oneTapActions: OneTapActions,
    scrollState: ScrollState,
    outputs: OneTapLeadFormOutputs
) {

    val successViewState = state as? OneTapViewState.Success
    val model = successViewState?.model?.leadFormModel
    val isGomoEnabled = successViewState?.model?.showMovingQuote ?: false
    // Any non-Success state gives false here, so it skips the early return and builds the full
    // layout.
    val isResultEmpty = successViewState?.data?.isEmpty() == true

    val isRentalJepsenEnabled = state.xIsRentalJepsenEnabled()
    val isMfhEnabled = state.xIsMfhEnabled()
    val dataSize = successViewState?.data?.size ?: 0
    // An absent model formats the message with an empty address.
    val messageSent = successViewState?.model?.messageSentText
        ?: stringResource(R.string.message_sent_body, model?.addressLine ?: "")

    MessageSentText(messageSent)

    if (isMfhEnabled) {
        Divider(
            modifier = Modifier.padding(vertical = 12.dp, horizontal = 20.dp),
            color = grey200
        )
    }

    if (isResultEmpty) {
        ReturnToListingButton(oneTapActions)
        if (isGomoEnabled) {
            MovingQuoteButton(oneTapActions)
        }
        // Returning here skips the one-tap message, similar homes and the bottom sheet.
        return
    }

    // The button goes near the top only when neither flag applies; rental Jepsen and MFH each
    // place a moving-quote entry lower down.
    if (!isRentalJepsenEnabled &&
        !isMfhEnabled &&
        isGomoEnabled
    ) {
        MovingQuoteButton(oneTapActions)
    }

    OneTapMessage(isMfhEnabled)

    CheckedItems(model)

    if (isMfhEnabled) {
        MfhAmenitiesRow(screenPadding())
    }

    // With MFH on, similar homes are hidden below two results, e.g. dataSize 1. Without MFH they
    // show even for one.
    if (!(isMfhEnabled && dataSize < 2)) {
        SimilarHomesRow(state, oneTapActions, outputs)
    }

    if (isRentalJepsenEnabled) {
        OneTapDisclaimer(oneTapActions, scrollState)
        if (isGomoEnabled) {
            MovingQuoteButton(oneTapActions)
        }
    }

    if (isMfhEnabled && isGomoEnabled) {
        val title = stringResource(R.string.moving_quote_prepare_to_move)

        OneTapMovingQuote(
            modifier = screenPadding().padding(top = 16.dp, bottom = 24.dp),
            title = title,
            onClick = { oneTapActions.onMovingQuoteClick() }
        )
    }

    OneTapBottomSheet(state, outputs)
}
