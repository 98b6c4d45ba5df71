/*
 * Draws one filter tab whose label is bold when selected and regular otherwise, always in black. A
 * click passes this tab's item back to the caller instead of changing any selection here.
 */
package com.obdato.feature.search.presentation.ui.dialog.searchFiltersScreen

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.belvelix.realtor.common.ui.components.RdcBody2SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.obdato.feature.search.presentation.model.searchFilters.SearchFiltersTabItem

@Composable
fun SearchFiltersTabItem(
    tabItem: SearchFiltersTabItem,
    selected: Boolean,
    onClick: (SearchFiltersTabItem) -> Unit
) {
    Tab(
        selected = selected,
        onClick = { onClick(tabItem) },
        modifier = Modifier.semantics {
            // Exposing test tags as resource ids lets UI tests outside Compose find the tab, and
            // each tab is tagged with its type's id.
            testTagsAsResourceId = true
            testTag = tabItem.type.id
        },
        text = {
            if (selected) {
                RdcBody2SemiBoldText(
                    text = stringResource(tabItem.label),
                    color = Color.Black
                )
            } else {
                RdcBody2Text(
                    text = stringResource(tabItem.label),
                    color = Color.Black
                )
            }
        }
    )
}
