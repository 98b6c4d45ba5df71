/*
 * Builds the top bar of the search filters dialog, with a close icon button in the navigation slot
 * and a reset text button in the actions slot. Both buttons report clicks by sending
 * SearchFiltersUiEvent values through onUiEvent, using small extension functions on the callback
 * type. Closing does not call onDismissRequest itself. It wraps that lambda inside an
 * OnFilterDialogDismissed event, so whatever handles the event decides when the dialog goes away.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.SearchFiltersUiEvent

@Composable
internal fun FiltersDialogTopBar(
    onDismissRequest: () -> Unit,
    onUiEvent: (SearchFiltersUiEvent) -> Unit
) {
    // The title is an empty lambda, so the bar shows only its two slots, and the 4.dp horizontal
    // padding insets them from the dialog edges.
    TopAppBar(
        title = {},
        modifier = Modifier.padding(horizontal = 4.dp),
        navigationIcon = {
            renderCloseButton(
                onUiEvent = onUiEvent,
                onDismissRequest = onDismissRequest
            )
        },
        actions = {
            renderResetButton(
                onUiEvent = onUiEvent
            )
        }
    )
}

@Composable
private fun renderCloseButton(onUiEvent: (SearchFiltersUiEvent) -> Unit, onDismissRequest: () -> Unit) {
    IconButton(
        onClick = { onUiEvent.dismissFilterDialog(onDismissRequest) }
    ) {
    }
}

/**
 * An extension on the callback type that hands the dismiss lambda over inside the event instead of
 * invoking it here.
 */
private fun ((SearchFiltersUiEvent) -> Unit).dismissFilterDialog(onDismissRequest: () -> Unit) {
    this(SearchFiltersUiEvent.OnFilterDialogDismissed(onDismissRequest))
}

@Composable
private fun RowScope.renderResetButton(onUiEvent: (SearchFiltersUiEvent) -> Unit) {
    // The string is resolved once and used both as the visible label and as the accessibility
    // description, so the two always match.
    val resetText = stringResource(id = R.string.reset_filters)
    TextButton(
        onClick = { onUiEvent.resetFilters() },
        modifier = Modifier.semantics {
            // Assigns contentDescription on this button's semantics receiver, so screen readers
            // announce the reset text.
            setResetSemantics(resetText = resetText, semantics = this)
        },
        shape = RoundedCornerShape(2.dp),
        colors = ButtonDefaults.textButtonColors().copy(
            contentColor = MaterialTheme.colorScheme.primary
        )
    ) {
        renderLabel(
            text = resetText
        )
    }
}

private fun setResetSemantics(resetText: String, semantics: SemanticsPropertyReceiver) {
    semantics.contentDescription = resetText
}

/**
 * Sends the singleton OnResetFiltersClicked event. Clearing the filter values is left to the
 * event's handler.
 */
private fun ((SearchFiltersUiEvent) -> Unit).resetFilters() {
    this(SearchFiltersUiEvent.OnResetFiltersClicked)
}

@Composable
private fun RowScope.renderLabel(text: String) {
    // Draws the label in the shared semi-bold body text style.
    RdcBody1SemiBoldText(text = text)
}
