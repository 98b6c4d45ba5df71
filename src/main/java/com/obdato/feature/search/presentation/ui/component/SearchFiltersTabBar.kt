/*
 * Shows a tab row above a horizontal pager and keeps both in step with the selection held in the
 * UI state. The pager starts on the selected tab's index. A settled swipe sends
 * OnFiltersTabChanged upward, and a new selected index in the state animates the pager to that
 * page. Tab clicks only send the event, so the pager moves once the updated state comes back. Each
 * page picks its content by tab type and passes that tab's own scroll state.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.belvelix.realtor.common.ui.components.theme.black
import com.obdato.feature.search.presentation.model.SearchFiltersTabBarType
import com.obdato.feature.search.presentation.model.events.SearchFiltersUiEvent
import com.obdato.feature.search.presentation.model.SearchFiltersUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchFiltersTabBar(
    uiState: SearchFiltersUiState,
    onUiEvent: (SearchFiltersUiEvent) -> Unit
) {
    val currentTabSelection = uiState.tabItemSelection
    val currentTabBar = uiState.tabBarConfig

    // initialPage is read only when the state is first remembered, and later selection changes
    // reach the pager through the effect below. The page count is taken from the tab list each
    // time it is read.
    val pagerState = rememberPagerState(
        initialPage = currentTabSelection.index
    ) { currentTabBar.tabs.size }

    // Report the tab shown by the pager as the selected one
    LaunchedEffect(pagerState.settledPage) {
        // Pages are matched to tabs by each tab's index field, not by list position. Settling on
        // page 1 sends the tab whose index is 1, and a page with no such tab sends nothing.
        currentTabBar.tabs.find { it.index == pagerState.settledPage }?.let { tabItem ->
            onUiEvent(SearchFiltersUiEvent.OnFiltersTabChanged(tabItem))
        }
    }

    // Move the pager to the selected tab
    LaunchedEffect(currentTabSelection.index) {
        // When the change came from a swipe, the pager is already on this page, so the animation
        // has no distance to cover.
        pagerState.animateScrollToPage(currentTabSelection.index)
    }

    Column {
        // The indicator is sized to the selected tab's content rather than the full tab width.
        // Each tab's highlight compares the selected index with that tab's position in the list.
        PrimaryTabRow(
            selectedTabIndex = currentTabSelection.index,
            contentColor = black,
            indicator = {
                TabRowDefaults.PrimaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(
                        currentTabSelection.index,
                        matchContentSize = true
                    ),
                    width = Dp.Unspecified,
                    color = Color.Black
                )
            },
            tabs = {
                currentTabBar.tabs.forEachIndexed { index, tabItem ->
                    SearchFiltersTabItem(
                        tabItem = tabItem,
                        selected = currentTabSelection.index == index,
                        onClick = { tab -> onUiEvent(SearchFiltersUiEvent.OnFiltersTabChanged(tab)) }
                    )
                }
            }
        )

        // weight(1f) gives the pager the height left below the tab row, and the same per-tab
        // scroll state is passed in each time a page is composed.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) { page ->
            currentTabBar.tabs
                .firstOrNull { it.index == page }
                ?.let { displayedTab ->
                    when (displayedTab.type) {
                        SearchFiltersTabBarType.BUY ->
                            SearchFiltersBuyTab(
                                scrollState = displayedTab.scrollState,
                                propertyTypes = uiState.propertyTypes,
                                filterParameters = uiState.filterParameters,
                                onUiEvent = onUiEvent
                            )
                        SearchFiltersTabBarType.RENT ->
                            SearchFiltersRentTab(
                                scrollState = displayedTab.scrollState,
                                filterParameters = uiState.filterParameters,
                                propertyTypes = uiState.propertyTypes,
                                onUiEvent = onUiEvent
                            )
                        SearchFiltersTabBarType.JUST_SOLD ->
                            SearchFiltersScrollableContent(
                                text = "Just Sold",
                                scrollState = displayedTab.scrollState
                            )
                    }
                }
        }
    }
}
