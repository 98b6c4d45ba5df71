/*
 * Shows a confirmation dialog for clearing the whole recent-search history, with a bold title, no
 * body text and two text buttons. Dismissing by tapping outside, pressing back or choosing the
 * dismiss button all call onDismissRequest. The confirm button calls only onClearAllRecentSearch,
 * so the caller must hide the dialog itself afterwards.
 */
package com.obdato.feature.search.presentation.ui.dialog.autocompleteScreen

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

/**
 * The caller's modifier is applied to each of the three Text labels rather than to the dialog, so
 * whatever it carries repeats on the title and on both button labels.
 */
@Composable
fun SearchLocationAutoCompleteClearAllDialog(
    onDismissRequest: () -> Unit,
    onClearAllRecentSearch: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The empty text slot leaves the dialog with a title and buttons only.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = {
            Text(
                text = stringResource(R.string.Q3),
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = modifier.testTag("search_autocomplete_clearSearchHistory_title")
            )
        },
        text = { },
        confirmButton = {
            TextButton(
                onClick = onClearAllRecentSearch
            ) {
                // The confirm label uses the secondary color and the dismiss label uses tertiary,
                // so the two actions look different.
                Text(
                    text = stringResource(R.string.R3),
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                    color = MaterialTheme.colorScheme.secondary,
                    modifier = modifier.testTag("search_autocomplete_clearSearchHistory_clearAll_button")
                )
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismissRequest
            ) {
                // This label's test tag is the one UI tests use to find the dismiss action.
                Text(
                    text = stringResource(R.string.P3),
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                    color = MaterialTheme.colorScheme.tertiary,
                    modifier = modifier.testTag("search_autocomplete_clearSearchHistory_notNow_button")
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.surfaceContainerLowest
    )
}
