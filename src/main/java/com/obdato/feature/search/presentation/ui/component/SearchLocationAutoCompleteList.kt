/*
 * Shows autocomplete suggestions as one scrolling list built from sections. Each section adds a
 * bold title followed by its locations, one line each. Clicking a location passes that location
 * back through onSuggestedLocationClicked; section titles do not respond to clicks. The scroll
 * state is remembered inside this composable, so the caller cannot read or control it.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.obdato.functional.search_business.domain.model.AutoCompleteSection
import com.obdato.functional.search_business.domain.model.AutoCompleteSectionLocationInfo

@Composable
fun SearchLocationAutoCompleteList(
    modifier: Modifier = Modifier,
    sections: List<AutoCompleteSection> = emptyList(),
    onSuggestedLocationClicked: (AutoCompleteSectionLocationInfo) -> Unit,
) {

    // The 32 dp spacing applies between every adjacent pair of items. This means a title and its
    // first location are spaced the same as the gap between two sections.
    LazyColumn(
        modifier = modifier
            .fillMaxHeight(),
        state = rememberLazyListState(),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp)
    ) {

        // Sections are flattened in order. For example, section A with 2 locations and section B
        // with 1 gives A's title, two rows, B's title and one row, six items in total. An empty
        // list renders nothing, and because no keys are given, items are identified by position.
        sections.forEach { autoCompleteSection ->

            item {
                Text(
                    text = autoCompleteSection.title,
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleSmall.copy(
                        fontWeight = FontWeight.Bold
                    ),
                )
            }

            // Each location shows its displayName on a single line, ending in an ellipsis when it
            // is too long.
            items(autoCompleteSection.locations) { location ->
                Text(
                    text = location.displayName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The callback receives the same location object held in the section,
                            // unchanged.
                            onSuggestedLocationClicked.invoke(location)
                        },
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyLarge,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

        }

    }

}
