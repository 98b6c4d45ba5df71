/*
 * Shows a modal bottom sheet with a title row, a close button and a description text, always
 * opened fully expanded. Both ways of closing, the system dismiss request (swipe or scrim tap) and
 * the close button, go through one shared hide lambda. That lambda launches a coroutine that
 * animates the sheet away, so the caller's onDismiss runs only after the sheet is hidden.
 */
package com.belvelix.leadform.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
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
import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.CloseButton
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.white
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Renders the sheet with a fixed title, a description taken from a string resource and a no-op
 * dismiss.
 */
@Preview(showBackground = true)
@Composable
fun BottomSheetPreview() {
    val description: String = stringResource(R.string.privacy_policy_lead_form_terms_tooltip)

    TcpaBottomSheet(
        onDismiss = {},
        title = "Others",
        description = description
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TcpaBottomSheet(
    onDismiss: () -> Unit,
    title: String,
    description: String,
) {
    // With skipPartiallyExpanded set, the sheet has no half-height stop: it opens at full height
    // and closes directly from there.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope is cancelled when the composable leaves composition, so a hide still running at
    // that moment stops without calling onDismiss.
    val coroutineScope = rememberCoroutineScope()

    // Built once and passed to both dismiss paths, so a swipe and a close-button tap behave the
    // same way.
    val hide: () -> Unit = {
        hideSheet(
            scope = coroutineScope,
            sheetState = modalBottomSheetState,
            onHideCompleted = onDismiss,
        )
    }

    ModalBottomSheet(
        onDismissRequest = hide,
        sheetState = modalBottomSheetState,
        containerColor = white
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            modifier =
                Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 46.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                RdcHeading2Text(
                    modifier = Modifier.weight(1f),
                    text = title,
                    color = grey1200
                )
                CloseButton(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(24.dp),
                    onClick = hide
                )
            }
            Spacer(modifier = Modifier.size(12.dp))
            RdcBody2Text(text = description, color = grey1200)
        }
    }
}

/** Animates the sheet closed, then invokes [onHideCompleted] once hiding has finished. */
@OptIn(ExperimentalMaterial3Api::class)
private fun hideSheet(
    scope: CoroutineScope,
    sheetState: SheetState,
    onHideCompleted: () -> Unit,
) {
    scope.launch {
        sheetState.hide()
        onHideCompleted()
    }
}
