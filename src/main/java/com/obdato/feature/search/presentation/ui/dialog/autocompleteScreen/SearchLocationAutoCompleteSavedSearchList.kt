/*
 * Renders the saved-search section of the location autocomplete screen: a bold heading, then a
 * lazily built list with one SavedSearchItem per SearchRecord, each given the same dismiss
 * callback, event sink and saved-search icon.
 */
package com.obdato.feature.search.presentation.ui.dialog.autocompleteScreen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.SearchLocationAutoCompleteUiEvent
import com.obdato.feature.search.presentation.ui.component.SavedSearchItem
import com.obdato.functional.search_business.domain.model.SearchRecord

@Composable
fun SearchLocationAutoCompleteSavedSearchList(
    onDismissRequest: () -> Unit,
    uiEvent: (SearchLocationAutoCompleteUiEvent) -> Unit,
    savedSearchList: List<SearchRecord>,
    parentModifier: Modifier = Modifier,
) {
    // With no saved searches nothing is emitted, not even the heading, so an empty list leaves no
    // gap.
    if (savedSearchList.isEmpty()) return
    Text(
        text = stringResource(id = R.string.saved_searches),
        modifier = parentModifier.padding(top = 16.dp, bottom = 8.dp),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
    )

    // Rows are composed only as they scroll into view.
    LazyColumn {
        items(savedSearchList) {
            // The caller's parentModifier is reused for every row as well as the heading, so any
            // padding passed in applies to both.
            SavedSearchItem(
                onDismissRequest = onDismissRequest,
                searchRecord = it,
                uiEvent = uiEvent,
                iconRes = R.drawable.ic_saved_search,
                modifier = parentModifier
            )
        }
    }
}
