/*
 * Builds the bottom bar of the filters dialog: a shadowed surface holding a row with an outlined
 * save button and a filled apply button that shows the preview result count. Applying sends
 * OnApplyFiltersClicked through onUiEvent, then calls onApplyAnyFilter, then onDismissRequest, in
 * that order. The save button shows a long toast with fixed text through a chain of Context
 * extensions. One of them, showMessage, is public.
 */
package com.obdato.feature.search.presentation.ui.component

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.SearchFiltersUiEvent
import com.obdato.feature.search.presentation.model.SearchFiltersUiState

@Composable
internal fun FiltersDialogTwoButtonsBar(
    uiState: SearchFiltersUiState,
    onDismissRequest: () -> Unit,
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    onApplyAnyFilter: () -> Unit
) {
    // The context is read during composition because the click lambdas run outside it, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    // The 8.dp shadow elevation draws a shadow around the bar.
    Surface(shadowElevation = 8.dp) {
        renderContent(
            uiState = uiState,
            onUiEvent = onUiEvent,
            context = context,
            onApplyAnyFilter = onApplyAnyFilter,
            onDismissRequest = onDismissRequest
        )
    }
}

@Composable
private fun renderContent(
    uiState: SearchFiltersUiState,
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    context: Context,
    onApplyAnyFilter: () -> Unit,
    onDismissRequest: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(top = 20.dp, bottom = 10.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        OutlinedButton(
            onClick = { context.saveSearch() },
            modifier = Modifier.weight(0.4f),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.Black),
            contentPadding = PaddingValues(vertical = 12.dp)
        ) {

        }
        // The weights 0.4 and 0.5 split the width left after padding and spacing in a 4:5 ratio.
        // For example, a 360.dp row leaves 360 − 40 − 16 = 304.dp, giving about 135.dp for the
        // save button and 169.dp for this one.
        Button(
            onClick = {
                onUiEvent.applyFilters(
                    onApplyAnyFilter = onApplyAnyFilter,
                    onDismissRequest = onDismissRequest
                )
            },
            modifier = Modifier.weight(0.5f),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Black,
                contentColor = Color.White
            ),
            contentPadding = PaddingValues(vertical = 12.dp)
        ) {
            // The label text comes from uiState, so it changes whenever a new preview count is
            // composed.
            renderButtonLabel(uiState = uiState)
        }
    }
}

@Composable
private fun RowScope.renderButtonLabel(uiState: SearchFiltersUiState) {
    // previewCountSearch is passed as the format argument of show_results_count.
    RdcHeading4Text(
        text = stringResource(
            id = R.string.show_results_count,
            uiState.previewCountSearch
        )
    )
}

private fun ((SearchFiltersUiEvent) -> Unit).applyFilters(
    onApplyAnyFilter: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // The event is sent before the two callbacks, so its handler runs before onApplyAnyFilter runs
    // and before the dialog is asked to close.
    this(SearchFiltersUiEvent.OnApplyFiltersClicked)
    onApplyAnyFilter()
    onDismissRequest()
}

/**
 * Saving only shows a toast with fixed text. It sends no event and reads no uiState.
 */
private fun Context.saveSearch() {
    showMessage(text = "Save search")
}

/**
 * Unlike its neighbours this is public, so any Context in the module can show a long toast through
 * it.
 */
fun Context.showMessage(text: String) {
    makeToast(text = text)
}

private fun Context.makeToast(text: String) {
    // Shows the toast with LENGTH_LONG duration, using the receiver Context.
    Toast.makeText(this, text, Toast.LENGTH_LONG).show()
}
