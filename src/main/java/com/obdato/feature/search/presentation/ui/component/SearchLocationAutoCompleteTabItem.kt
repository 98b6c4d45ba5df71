/*
 * Draws one tab of the autocomplete mode selector as a Material3 Tab, labelled with the item's
 * string resource. The caller decides whether the tab is selected, and that choice only changes
 * the label's weight and test tag. A click hands the same tab item back through onClick.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.obdato.feature.search.presentation.model.SearchLocationAutoCompleteTabItem

@Composable
fun SearchLocationTabItem(
    tabItem: SearchLocationAutoCompleteTabItem,
    selected: Boolean,
    onClick: (SearchLocationAutoCompleteTabItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The text's test tag gets a "_selected" suffix while selected. This lets tests assert
    // selection by tag, built from tabItem.type.id.
    Tab(
        selected = selected,
        onClick = {
            onClick.invoke(tabItem)
        },
        text = {
            val fontStyle = if (selected) {
                // A selected tab keeps labelLarge but makes it bold, so size and colour match the
                // other tabs and only the weight marks the active mode.
                MaterialTheme.typography.labelLarge.copy(
                    fontWeight = FontWeight.Bold
                )
            } else {
                // An unselected tab uses the theme's labelLarge unchanged. Both states share the
                // primary colour set below.
                MaterialTheme.typography.labelLarge
            }
            Text(
                text = stringResource(tabItem.label),
                modifier = modifier.testTag(
                    if (selected) {
                        "search_autocomplete_modeSelector_${tabItem.type.id}_selected"
                    } else {
                        "search_autocomplete_modeSelector_${tabItem.type.id}"
                    }
                ),
                color = MaterialTheme.colorScheme.primary,
                style = fontStyle,
            )
        }
    )
}
