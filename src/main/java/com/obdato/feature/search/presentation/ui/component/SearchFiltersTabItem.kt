/*
 * Draws one filter tab whose label comes from a string resource, in semi-bold when selected and
 * regular weight otherwise. A click passes the tab item back to the callback.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.belvelix.realtor.common.ui.components.RdcBody2SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.obdato.feature.search.presentation.model.SearchFiltersTabItem

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SearchFiltersTabItem(
    tabItem: SearchFiltersTabItem,
    selected: Boolean,
    onClick: (SearchFiltersTabItem) -> Unit
) {
    Tab(
        modifier = Modifier.semantics(mergeDescendants = false) {
            // Exposes the test tag as the view resource id so UI Automator tests can find the tab.
            testTagsAsResourceId = true
            // The tag carries the tab type's id, with a _selected suffix added when this tab is
            // active, so tests can tell which tab is selected.
            testTag = if (selected)
                "search_autocomplete_modeSelector_${tabItem.type.id}_selected"
            else
                "search_autocomplete_modeSelector_${tabItem.type.id}"
        },
        selected = selected,
        onClick = { onClick(tabItem) },
        text = {
            if (selected) {
                // Both branches draw black text, and only the font weight differs.
                RdcBody2SemiBoldText(
                    color = Color.Black,
                    text = stringResource(tabItem.label)
                )
            } else {
                RdcBody2Text(
                    color = Color.Black,
                    text = stringResource(tabItem.label)
                )
            }
        }
    )
}
