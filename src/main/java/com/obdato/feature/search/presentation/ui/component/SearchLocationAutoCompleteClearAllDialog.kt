/*
 * Shows a confirmation dialog that asks whether to clear the recent search history, with a
 * clear-all button and a not-now button. The dialog keeps no state of its own: the confirm button
 * only calls onClearAllRecentSearch, while the dismiss button, like tapping outside or pressing
 * back, calls onDismissRequest. The caller therefore decides when to stop showing it. The title
 * and both button labels carry fixed test tags for UI tests.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.obdato.feature.search.R

@Composable
fun SearchLocationAutoCompleteClearAllDialog(
    onDismissRequest: () -> Unit,
    onClearAllRecentSearch: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The text slot has no test tag and does not use the caller's modifier, unlike the title and
    // the labels.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = { onClearAllRecentSearch() }) {
                // The caller's modifier is attached here with a test tag added, so padding or size
                // passed in affects this label rather than the dialog.
                Text(
                    text = stringResource(R.string.clear_search_history_clear_all),
                    modifier = modifier.testTag(
                        tag = "search_autocomplete_clearSearchHistory_clearAll_button"
                    ),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelLarge.copy(
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        },
        dismissButton = {
            TextButton(onClick = { onDismissRequest() }) {
                // The muted onSurfaceVariant color sets this label apart from the primary-colored
                // confirm label.
                Text(
                    text = stringResource(R.string.clear_search_history_not_now),
                    modifier = modifier.testTag(
                        tag = "search_autocomplete_clearSearchHistory_notNow_button"
                    ),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelLarge.copy(
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        },
        title = {
            Text(
                text = stringResource(R.string.clear_search_history_title),
                modifier = modifier.testTag(
                    tag = "search_autocomplete_clearSearchHistory_title"
                ),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleLarge.copy(
                    fontWeight = FontWeight.Bold
                )
            )
        },
        text = {
            Text(text = stringResource(R.string.clear_search_history_message))
        }
    )
}
