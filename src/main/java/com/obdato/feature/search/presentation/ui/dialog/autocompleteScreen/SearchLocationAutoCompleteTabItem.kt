/*
 * Draws one mode-selector tab whose label comes from the tab item's string resource. A click
 * reports the whole tab item back to the caller. Selection changes the font weight and the test
 * tag, but not the colour.
 */
package com.obdato.feature.search.presentation.ui.dialog.autocompleteScreen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.obdato.feature.search.presentation.model.searchLocationAutoComplete.SearchLocationAutoCompleteTabItem

@Composable
fun SearchLocationAutoCompleteTabItem(
    tabItem: SearchLocationAutoCompleteTabItem,
    selected: Boolean,
    onClick: (SearchLocationAutoCompleteTabItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The click lambda captures tabItem, so the caller receives the item itself rather than an
    // index.
    Tab(
        selected = selected,
        onClick = { onClick(tabItem) },
        text = {
            val textAppearance: TextStyle
            val primaryColor = MaterialTheme.colorScheme.primary
            if (selected) {
                // The selected tab uses labelLarge in bold, and both states use the primary
                // colour, so weight alone shows the selection.
                textAppearance = MaterialTheme.typography.labelLarge
                    .copy(fontWeight = FontWeight.Bold)
            } else {
                // The test tag adds "_selected" only for the selected tab, so an id value X gives
                // "search_autocomplete_modeSelector_X_selected" or
                // "search_autocomplete_modeSelector_X".
                textAppearance = MaterialTheme.typography.labelLarge
            }
            Text(
                text = stringResource(tabItem.label),
                modifier = modifier
                    .testTag(
                        if (selected) {
                            "search_autocomplete_modeSelector_${tabItem.type.id}_selected"
                        } else {
                            "search_autocomplete_modeSelector_${tabItem.type.id}"
                        },
                    ),
                color = primaryColor,
                style = textAppearance,
            )
        },
    )
}
