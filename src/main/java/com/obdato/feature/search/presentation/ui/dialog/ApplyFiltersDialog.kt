/*
 * Shows a two-button dialog asking whether to apply the search filters, using title, body and
 * button texts from string resources. Neither button calls onDismissRequest itself; it is passed
 * inside an OnFilterDialogDismissed event so whoever handles onUiEvent decides when to close the
 * dialog.
 */
package com.obdato.feature.search.presentation.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belvelix.realtor.common.ui.components.Dialog
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.SearchFiltersDialogEvent

@Composable
internal fun ApplyFiltersDialog(
    onUiEvent: (SearchFiltersDialogEvent) -> Unit,
    onDismissRequest: () -> Unit,
) {
    Dialog(
        titleText = stringResource(id = R.string.apply_filters_dialog_title),
        bodyText = stringResource(id = R.string.apply_filters_dialog_message),
        dismissButtonText = stringResource(id = R.string.apply_filters_dialog_dismiss),
        confirmButtonText = stringResource(id = R.string.apply_filters_dialog_confirm),
        onConfirmPressed = { onApplyFiltersClicked(onUiEvent, onDismissRequest) },
        onDismissPressed = { onDismissFiltersClicked(onUiEvent, onDismissRequest) },
    )
}

private fun onApplyFiltersClicked(
    onUiEvent: (SearchFiltersDialogEvent) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Confirm sends two events in order: first the apply event, then the dismissal event carrying
    // onDismissRequest.
    onUiEvent(SearchFiltersDialogEvent.OnApplyFiltersClicked)
    onUiEvent(
        SearchFiltersDialogEvent.OnFilterDialogDismissed(
            onDismissRequest = onDismissRequest,
        ),
    )
}

private fun onDismissFiltersClicked(
    onUiEvent: (SearchFiltersDialogEvent) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Dismiss sends only the dismissal event, so the filters are not applied.
    onUiEvent(
        SearchFiltersDialogEvent.OnFilterDialogDismissed(
            onDismissRequest = onDismissRequest,
        ),
    )
}
