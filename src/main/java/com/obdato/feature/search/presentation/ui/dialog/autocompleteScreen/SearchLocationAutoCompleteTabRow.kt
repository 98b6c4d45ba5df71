/*
 * Lays out the tab items from tabBarConfig in a PrimaryTabRow on the surface colour, with a
 * primary-coloured indicator under the selected tab. The selection is driven entirely by
 * selectedTab.index, and tab clicks are forwarded to onTabItemClicked unchanged.
 */
package com.obdato.feature.search.presentation.ui.dialog.autocompleteScreen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.belvelix.realtor.common.ui.components.theme.black
import com.obdato.feature.search.presentation.model.searchLocationAutoComplete.SearchLocationAutoCompleteTabBarConfig
import com.obdato.feature.search.presentation.model.searchLocationAutoComplete.SearchLocationAutoCompleteTabItem

/**
 * selectedTab.index must equal that tab's position in tabBarConfig.tabItems, because both the
 * indicator and each tab's selected flag compare against that position.
 */
@Composable
fun SearchLocationAutoCompleteTabRow(
    tabBarConfig: SearchLocationAutoCompleteTabBarConfig,
    selectedTab: SearchLocationAutoCompleteTabItem,
    onTabItemClicked: (SearchLocationAutoCompleteTabItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // matchContentSize = true with an unspecified width sizes the indicator to the tab's content
    // rather than to the full tab width.
    PrimaryTabRow(
        selectedTabIndex = selectedTab.index,
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor = black,
        indicator = {
            // Add the lines to the tabs.
            TabRowDefaults.PrimaryIndicator(
                modifier = Modifier.tabIndicatorOffset(
                    selectedTab.index,
                    matchContentSize = true,
                ),
                width = Dp.Unspecified,
                color = MaterialTheme.colorScheme.primary,
            )
        },
        tabs = {
            tabBarConfig.tabItems.forEachIndexed { index, tabItem ->
                SearchLocationAutoCompleteTabItem(
                    tabItem = tabItem,
                    selected = selectedTab.index == index,
                    onClick = { onTabItemClicked(it) },
                    modifier = modifier,
                )
            }
        },
    )
}
