/*
 * Shows a one-off plural message summing up a finished collection change, then closes the sheet
 * through the caller's dismiss callback.
 */
package com.obdato.collections.presentation.ui.components

import android.content.Context
import com.belvelix.androidlib.presentation.ui.util.Toast
import com.obdato.collections.R
import com.obdato.collections.presentation.model.states.ChangeCollectionBottomsSheetUiState

internal fun showCompletedFeedback(
    state: ChangeCollectionBottomsSheetUiState.Completed,
    context: Context,
    onDismiss: () -> Unit
) {
    // The added branch wins, so if both counts are reported only the added message appears; if
    // neither is reported, no message is shown.
    when {
        state.hasAddedCollections -> Toast.makeText(
            context,
            context.resources.getQuantityString(
                R.plurals.collections_added_message,
                state.addedCount,
                state.addedCount
            ),
            0
        ).show()

        state.hasRemovedCollections -> Toast.makeText(
            context,
            context.resources.getQuantityString(
                R.plurals.collections_removed_message,
                state.removedCount,
                state.removedCount
            ),
            0
        ).show()
    }

    // Runs whether or not a message was shown, so the sheet still closes.
    onDismiss()
}
