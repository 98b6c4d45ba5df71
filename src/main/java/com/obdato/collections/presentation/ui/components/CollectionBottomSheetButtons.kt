/*
 * Draws the action row at the foot of the change-collection bottom sheet. It holds two equal-width
 * buttons: an outlined create-new-collection button and a filled confirm button. The confirm
 * button sends Submit through onEvent. Its loading spinner is driven only by uiState, with no
 * local state kept here.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.FilledLoadingButton
import com.belvelix.realtor.common.ui.components.OutlineButton
import com.obdato.collections.R
import com.obdato.collections.presentation.model.events.ChangeCollectionBottomSheetUiEvent
import com.obdato.collections.presentation.model.states.ChangeCollectionBottomsSheetUiState

@Composable
fun CollectionBottomSheetButtons(
    uiState: ChangeCollectionBottomsSheetUiState,
    onEvent: (ChangeCollectionBottomSheetUiEvent) -> Unit,
) {
    // These strings are resolved in composable scope, before the semantics lambdas, because
    // stringResource is composable and cannot be called inside a semantics block.
    val createNewCollectionButtonContentDescription =
        stringResource(R.string.create_new_collection_button_content_description)
    val confirmCollectionChangesButtonContentDescription =
        stringResource(R.string.confirm_collection_changes_button_content_description)
    // The 20dp horizontal padding and 16dp gap are taken out of the width before the buttons share
    // it. For example, on a 360dp-wide sheet each button gets (360 - 40 - 16) / 2 = 152dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp, horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // weight(1f) on this button and on the confirm button splits the row's remaining width
        // equally. The test tag gives UI tests a stable handle that does not depend on the
        // localized text.
        OutlineButton(
            modifier = Modifier
                .weight(1f)
                .height(48.dp)
                .testTag("collection_bottom_sheet_create_button")
                .semantics {
                    contentDescription = createNewCollectionButtonContentDescription
                },
            border = BorderStroke(1.dp, Color.Black),
            text = stringResource(R.string.create_new_collection),
            onClick = { },
        )
        // loading is true only when uiState is DisplayingContent with isSubmitting set. For any
        // other state the safe cast yields null, so it falls back to false. The click sends Submit
        // whatever the state.
        FilledLoadingButton(
            modifier = Modifier
                .weight(1f)
                .height(48.dp)
                .testTag("collection_bottom_sheet_confirm_button")
                .semantics {
                    contentDescription = confirmCollectionChangesButtonContentDescription
                },
            text = stringResource(R.string.confirm_collection_changes),
            onClick = {
                onEvent(ChangeCollectionBottomSheetUiEvent.Submit)
            },
            loading = (uiState as? ChangeCollectionBottomsSheetUiState.DisplayingContent)?.isSubmitting
                ?: false,
            iconResId = 0,
        )
    }
}
