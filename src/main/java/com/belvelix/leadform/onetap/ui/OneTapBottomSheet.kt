/*
 * Shows a modal info sheet with the twelve-month lease tooltip title and description, but only
 * while the view state is a successful load whose model has showBottomSheet set. Visibility comes
 * entirely from that state, so the sheet leaves the screen only when a new state arrives that is
 * not Success or has the flag cleared. Both ways of closing, dismissal and the close button,
 * report through outputs.onBottomSheetClose. A preview renders the sheet with the flag on.
 */
package com.belvelix.leadform.onetap.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.leadform.R
import com.belvelix.leadform.onetap.data.OneTapScreenModel
import com.belvelix.leadform.onetap.data.OneTapViewState
import com.belvelix.leadform.onetap.ui.data.OneTapLeadFormOutputs
import com.belvelix.leadform.onetap.ui.data.OneTapLeadFormOutputsImpl
import com.belvelix.realtor.common.ui.components.CloseButton
import com.belvelix.realtor.common.ui.components.bottomsheet.InfoBottomSheet
import com.belvelix.realtor.common.ui.components.bottomsheet.InfoBottomSheetInputsImpl
import com.belvelix.realtor.common.ui.components.theme.White
import kotlinx.coroutines.launch

@Composable
fun OneTapBottomSheet(
    state: OneTapViewState,
    outputs: OneTapLeadFormOutputs
) {
    val scope = rememberCoroutineScope()
    // The sheet opens fully expanded with no half-height stop. The same state object goes to both
    // the sheet and the close button, so the button can animate the sheet away.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Loading, error, or a cleared flag composes nothing, and dropping the sheet from composition
    // is how it disappears.
    if (state is OneTapViewState.Success && state.model.showBottomSheet) {
        InfoBottomSheet(
            inputs = InfoBottomSheetInputsImpl(
                modifier = Modifier
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = (26 - 4).dp),
                sheetState = sheetState,
                title = stringResource(R.string.one_tap_rental_tool_tip_twelve_month_lease_title),
                description = stringResource(
                    R.string.one_tap_rental_tool_tip_twelve_month_lease_description
                ),
                containerColor = White,
                onDismiss = remember(outputs) { {
                    // The dismiss path reports the close at once, with no hide step first. The
                    // lambda is remembered per outputs instance, so a recomposition does not
                    // create a new one.
                    outputs.onBottomSheetClose()
                } },
                closeIcon = {
                    CloseButton(
                        onClick = remember(
                            scope,
                            sheetState,
                            outputs
                        ) {
                            {
                                // Notify the close only once the sheet has finished hiding
                                scope.launch {
                                    // hide suspends until the hide animation ends. If the
                                    // coroutine is cancelled first, the call below is not reached.
                                    sheetState.hide()
                                    outputs.onBottomSheetClose()
                                }
                            }
                        }
                    )
                }
            )
        )
    }
}

@Composable
@Preview
private fun OneTapBottomSheetPreview() {
    // A Success state with the flag true makes the preview take the sheet branch.
    val state = OneTapViewState.Success(
        OneTapScreenModel(showBottomSheet = true)
    )
    OneTapBottomSheet(
        state,
        OneTapLeadFormOutputsImpl()
    )
}
