/*
 * Shows a confirmation dialog while the filter UI state asks for it. Confirming sends the apply
 * event, calls onApplyAnyFilter, then sends the dismiss event. Declining sends only the dismiss
 * event.
 */
package com.obdato.feature.search.presentation.ui.component.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belvelix.realtor.common.ui.components.Dialog
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.SearchFiltersUiEvent
import com.obdato.feature.search.presentation.model.SearchFiltersUiState

/**
 * onDismissRequest is never called here; it travels inside OnFilterDialogDismissed, so the event
 * handler decides when it runs.
 */
@Composable
fun ApplyFiltersDialog(
    uiState: SearchFiltersUiState,
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    onDismissRequest: () -> Unit,
    onApplyAnyFilter: () -> Unit,
) {
    // Visibility comes only from this flag, so the dialog leaves composition once the state
    // handler clears it.
    if (uiState.isApplyFiltersDialogVisible) {
        // Both buttons finish with the same dismiss event, so confirming and declining close the
        // dialog the same way.
        Dialog(
            title = stringResource(id = R.string.apply_filters_dialog_title),
            message = stringResource(id = R.string.apply_filters_dialog_message),
            onPositiveClick = {
                // Apply the filters, then close the dialog
                onUiEvent(SearchFiltersUiEvent.OnApplyFiltersClicked)
                onApplyAnyFilter()
                onUiEvent(SearchFiltersUiEvent.OnFilterDialogDismissed(onDismissRequest))
            },
            negativeText = stringResource(R.string.apply_filters_dialog_negative_button),
            positiveText = stringResource(R.string.apply_filters_dialog_positive_button),
            onNegativeClick = {
                onUiEvent(SearchFiltersUiEvent.OnFilterDialogDismissed(onDismissRequest))
            },
        )
    }
}
