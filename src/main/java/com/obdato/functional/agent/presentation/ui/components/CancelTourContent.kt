/*
 * Renders the tour-cancellation bottom sheet from state the caller passes in, and reports the
 * user's choices back through callbacks. CancelTourContent builds the sheet from a heading row
 * with a close button, a body text and two equal-width buttons. The close button, the keep button
 * and dismissing the sheet all call onDismiss. Only confirming sends CancelTourUiEvent.CancelTour
 * through onEvent. While isLoading is true, the confirm button shows its loading state and is
 * disabled, and a true showError adds an error dialog whose callback sends ErrorHandled.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.BottomSheetComponent
import com.belvelix.realtor.common.ui.components.CloseButton
import com.belvelix.realtor.common.ui.components.FilledLoadingButton
import com.belvelix.realtor.common.ui.components.OutlineButton
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.SomethingWentWrongDialog
import com.belvelix.realtor.common.ui.components.theme.text_primary
import com.obdato.functional.agent.presentation.model.events.CancelTourUiEvent
import com.obdato.functional.rdc_agent.R

@Composable
private fun Header(onClose: () -> Unit) {
    // Box lets both children align independently within the full width: the heading sits at the
    // start and the close button at the end, each vertically centered.
    Box(Modifier.fillMaxWidth()) {
        RdcHeading2Text(
            text = stringResource(R.string.s),
            modifier = Modifier.align(Alignment.CenterStart)
        )
        CloseButton(
            modifier = Modifier.align(Alignment.CenterEnd),
            onClick = onClose
        )
    }
}

@Composable
private fun CancelTourButtons(
    isLoading: Boolean,
    onKeep: () -> Unit,
    onConfirm: () -> Unit
) {
    // IntrinsicSize.Max, together with fillMaxHeight on both buttons, gives them the height of the
    // taller one, so a label that wraps to two lines doesn't leave the other button shorter;
    // weight(1f) on each splits the width left after the 4dp gap evenly.
    Row(
        modifier = Modifier
            .padding(top = 16.dp, bottom = 16.dp)
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        OutlineButton(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .testTag("rmn_cancel_tour_keep_button"),
            onClick = { onKeep() },
            borderStroke = BorderStroke(1.dp, Color.Black),
            contentPadding = PaddingValues(horizontal = 0.dp),
            text = stringResource(R.string.r)
        )
        // With enabled tied to !isLoading, taps during loading do nothing, so the cancel event
        // can't be sent again until the caller sets isLoading back to false.
        FilledLoadingButton(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            text = stringResource(R.string.p),
            onClick = onConfirm,
            isLoading = isLoading,
            enabled = !isLoading,
            testTag = "rmn_cancel_tour_confirm_button"
        )
    }
}

@Composable
fun CancelTourContent(
    onDismiss: () -> Unit,
    isLoading: Boolean,
    showError: Boolean,
    onEvent: (CancelTourUiEvent) -> Unit
) {
    // The dialog is composed beside the sheet rather than inside it and stays shown as long as the
    // caller keeps showError true; its callback only sends ErrorHandled.
    if (showError) {
        SomethingWentWrongDialog {
            onEvent(CancelTourUiEvent.ErrorHandled)
        }
    }
    BottomSheetComponent(onDismiss = onDismiss, containerColor = Color.Transparent) {
        Box {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
            ) {
                Header(onClose = onDismiss)
                Spacer(modifier = Modifier.height(16.dp))
                RdcBody2Text(
                    text = stringResource(R.string.q),
                    color = text_primary
                )
                Spacer(modifier = Modifier.height(24.dp))
                // onKeep reuses onDismiss, so keeping the tour behaves the same as closing the
                // sheet.
                CancelTourButtons(
                    isLoading = isLoading,
                    onKeep = onDismiss,
                    onConfirm = { onEvent(CancelTourUiEvent.CancelTour) }
                )
            }
        }
    }
}
