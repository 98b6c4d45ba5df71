/*
 * Shows a modal bottom sheet with a title, a close button and a description. The close button and
 * any dismiss request from the sheet itself go through one shared lambda: it animates the sheet
 * hidden and only then calls onDismiss. The preview renders the sheet with a string resource and
 * fixed text.
 */
package com.belvelix.leadform.scheduletour.unity.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.CloseButton
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.Grey1200
import com.belvelix.realtor.common.ui.components.theme.White
import kotlinx.coroutines.launch

@Suppress("LongMethod")
@Composable
fun ScheduleTourUnityBottomSheet(
    onDismiss: () -> Unit,
    title: String,
    description: String,
) {
    // skipPartiallyExpanded = true makes the sheet open fully expanded instead of stopping at a
    // half-height state first.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    val bottomSheetContainerColor = White
    // Animates the sheet closed before notifying the caller
    val hideSheet = remember(coroutineScope, sheetState, onDismiss) {
        {
            // hide() is a suspend function, so it needs a coroutine; onDismiss runs only after
            // hide() returns, so the caller removes the sheet once the close animation is done.
            coroutineScope.launch {
                sheetState.hide()
                onDismiss()
            }
            // Returning Unit keeps the lambda's type as () -> Unit rather than returning the
            // launched Job, which matches both onDismissRequest and onClose.
            Unit
        }
    }

    // Passing hideSheet as onDismissRequest makes a swipe down or a tap outside behave exactly
    // like the close button.
    ModalBottomSheet(
        onDismissRequest = hideSheet,
        sheetState = sheetState,
        containerColor = bottomSheetContainerColor,
        content = {
            Column(
                modifier = Modifier.padding(
                    start = 20.dp,
                    end = 20.dp,
                    top = 20.dp,
                    bottom = 46.dp
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the title all the row width the button doesn't use, so a
                    // long title wraps instead of squeezing the close button.
                    RdcHeading2Text(
                        text = title,
                        modifier = Modifier.weight(1f),
                        color = Grey1200
                    )

                    // padding comes before size here, so the button itself is 24dp and the 16dp
                    // gap is added to its right, for 40dp of row width in total.
                    CloseButton(
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .size(24.dp),
                        onClose = hideSheet,
                    )
                }
                Spacer(Modifier.size(12.dp))
                RdcBody2Text(
                    text = description,
                    color = Grey1200
                )
            }
        }
    )
}

/**
 * onDismiss is a no-op, so dismissing in the preview only hides the sheet.
 */
@Preview
@Composable
fun ScheduleTourUnityBottomSheetPreview() {
    ScheduleTourUnityBottomSheet(
        description = stringResource(R.string.privacy_policy_lead_form_terms_tooltip),
        title = "Others",
        onDismiss = {}
    )
}
