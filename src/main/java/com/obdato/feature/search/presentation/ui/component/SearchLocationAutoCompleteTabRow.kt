/*
 * Lays out the autocomplete mode tabs in a Material3 PrimaryTabRow, with one SearchLocationTabItem
 * for each entry of tabBarConfig.tabItems. Clicks are forwarded unchanged, and the row holds no
 * selection of its own: it follows selectedTab.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.obdato.feature.search.presentation.model.SearchLocationAutoCompleteTabBarConfig
import com.obdato.feature.search.presentation.model.SearchLocationAutoCompleteTabItem

@Composable
fun SearchLocationAutoCompleteTabRow(
    tabBarConfig: SearchLocationAutoCompleteTabBarConfig,
    selectedTab: SearchLocationAutoCompleteTabItem,
    onTabItemClicked: (SearchLocationAutoCompleteTabItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // The indicator is offset to the selected tab with matchContentSize set, and Dp.Unspecified
    // leaves its width to that offset.
    PrimaryTabRow(
        selectedTabIndex = selectedTab.index,
        containerColor = MaterialTheme.colorScheme.surface,
        indicator = {
            TabRowDefaults.PrimaryIndicator(
                modifier = Modifier.tabIndicatorOffset(selectedTab.index, matchContentSize = true),
                width = Dp.Unspecified,
                color = MaterialTheme.colorScheme.primary,
            )
        },
    ) {
        // A tab counts as selected when its loop position equals selectedTab.index. For example,
        // with three items and index 1, only the second tab is bold and tagged "_selected".
        tabBarConfig.tabItems.forEachIndexed { index, tabItem ->
            SearchLocationTabItem(
                tabItem = tabItem,
                selected = selectedTab.index == index,
                onClick = { onTabItemClicked(it) },
                modifier = modifier,
            )
        }
    }
}
