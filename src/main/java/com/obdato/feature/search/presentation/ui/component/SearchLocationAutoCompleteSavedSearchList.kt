/*
 * Renders the saved-searches section: a bold heading followed by a lazy list of count rows,
 * emitted as siblings into the caller's layout. It takes no callbacks and keeps no state, so
 * nothing here reaches the rest of the screen.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.obdato.feature.search.R

@Composable
fun SearchLocationAutoCompleteSavedSearchList(
    modifier: Modifier = Modifier,
    count: Int = 3,
) {
    // The heading gets 16dp above and 8dp below, and the passed modifier is also reused on every
    // row.
    Text(
        modifier = modifier.padding(
            top = 16.dp,
            bottom = 8.dp
        ),
        text = stringResource(id = R.string.a1),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
    )

    LazyColumn {
        // With the default of 3, three identical rows with fixed text are emitted. Padding follows
        // clickable, so the padded area is tappable.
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
                text = "Austin, TX - For Sale",
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
