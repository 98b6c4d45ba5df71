/*
 * Renders the recent-searches section of the location autocomplete screen. It draws a header row
 * with a bold title and an underlined clear-all action, followed by a lazy list of rows. The
 * header Box and the LazyColumn are emitted as siblings, so the caller's layout decides how they
 * stack. Clearing is reported only through onClearAllClicked, and the composable holds no state of
 * its own.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.obdato.feature.search.R

/**
 * count sets how many rows the list emits, and with 0 only the header appears. The same modifier
 * goes to the outer Box and to every child Text.
 */
@Composable
fun SearchLocationAutoCompleteRecentSearchList(
    modifier: Modifier = Modifier,
    onClearAllClicked: () -> Unit,
    count: Int = 5,
) {
    // The Box lets the title sit at its default top-start while the clear-all text is aligned to
    // the center-end of the same row.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = 32.dp,
                bottom = 8.dp
            ),
    ) {
        Text(
            text = stringResource(id = R.string.Z0),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
        )

        // Tapping this text forwards straight to onClearAllClicked, and the test tag lets UI tests
        // find it.
        Text(
            modifier = modifier
                .align(alignment = Alignment.CenterEnd)
                .clickable(
                    onClick = onClearAllClicked
                )
                .testTag("search_autocomplete_recentSearch_clearAll_button"),
            text = stringResource(id = R.string.T0),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center
        )
    }

    LazyColumn {
        // Each of the count rows shows the same fixed address text. Padding comes after clickable,
        // so the whole padded row is the touch target.
        items(count = count) {
            // todo Handle click and search trigger
            Text(
                modifier = modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = {

                        }
                    )
                    .padding(vertical = 16.dp),
                text = "123 Sample St, Austin, TX",
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
