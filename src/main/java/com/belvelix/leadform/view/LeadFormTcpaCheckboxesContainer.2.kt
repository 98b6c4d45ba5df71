package com.belvelix.leadform.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.leadform.R_2
import com.belvelix.realtor.common.ui.components.CloseButton
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.white

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun LeadFormTcpaBottomSheet(
    onDismiss: () -> Unit,
    title: String,
    description: String,
) {
    // With the half-height stop skipped, the sheet opens fully and a swipe down closes it instead
    // of settling halfway.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope is tied to this composable, so a pending hide is cancelled when the sheet leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()

    // Scrim taps and swipes go through the same hide-then-notify path as the close button.
    ModalBottomSheet(
        containerColor = white,
        onDismissRequest = { hideSheet(coroutineScope, state, onDismiss) },
        sheetState = state,
    ) {
        Column(
            modifier =
                Modifier.padding(
                    start = 20.dp,
                    end = 20.dp,
                    top = 20.dp,
                    bottom = 46.dp,
                ),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f gives the title the remaining width, so a long title wraps and the
                // close button stays at the end.
                RdcHeading2Text(
                    text = title,
                    color = grey1200,
                    modifier = Modifier.weight(1f),
                )
                CloseButton(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(24.dp),
                    onClick = {
                        hideSheet(coroutineScope, state, onDismiss)
                    },
                )
            }
            Spacer(modifier = Modifier.size(12.dp))
            RdcBody2Text(
                text = description,
                color = grey1200,
            )
        }
    }
}

// Animates the sheet closed, then notifies the caller.
private fun hideSheet(
    coroutineScope: CoroutineScope,
    state: SheetState,
    onDismiss: () -> Unit,
) {
    // The caller is told only after hide() returns. If this scope is cancelled mid-animation,
    // hide() throws and onDismiss is skipped.
    coroutineScope.launch {
        state.hide()
        onDismiss()
    }
}

@Preview
@Composable
fun ScheduleTourUnityBottomSheetPreview() {
    LeadFormTcpaBottomSheet(
        onDismiss = {},
        title = "Others",
        description = stringResource(R_2.string.privacy_policy_lead_form_terms_tooltip),
    )
}
