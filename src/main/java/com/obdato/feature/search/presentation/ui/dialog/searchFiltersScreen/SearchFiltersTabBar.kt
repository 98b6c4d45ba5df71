/*
 * Shows the search filter tabs as a tab row over a horizontal pager and keeps the two in step
 * through the selected tab held in uiState. A tab click only sends OnFiltersTabChanged, and the
 * pager follows once the new selection comes back in uiState. A swipe works the other way: when
 * the pager settles on a new page, the same event is sent so the state catches up. Each page picks
 * its content from the tab's type and hands it the tab's own scroll state.
 */
package com.obdato.feature.search.presentation.ui.dialog.searchFiltersScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.belvelix.realtor.common.ui.components.theme.black
import com.belvelix.realtor.common.ui.components.uimodels.PropertyFilterItemUiModel
import com.obdato.feature.search.presentation.model.events.SearchFiltersClickUiEvents
import com.obdato.feature.search.presentation.model.events.SearchFiltersUiEvent
import com.obdato.feature.search.presentation.model.searchFilters.SearchFiltersTabBarType
import com.obdato.feature.search.presentation.model.states.SearchFiltersUiState

@Composable
fun SearchFiltersTabBar(
    uiState: SearchFiltersUiState,
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    onClickUiEvent: (SearchFiltersClickUiEvents) -> Unit
) {
    val tabItem = uiState.tabItemSelection
    val tabBarConfig = uiState.tabBarConfig
    // The pager starts on the selected tab's index and reads the tab count lazily, so it picks up
    // a changed tab list on the next query.
    val pagerState = rememberPagerState(
        initialPage = tabItem.index,
        pageCount = { tabBarConfig.tabs.size }
    )

    // settledPage changes only after a swipe or an animated scroll comes to rest, so pages passed
    // along the way are not reported. Pages are matched on each tab's index field, not on its list
    // position. The type check stops a loop: after a click the pager animates to the selected tab,
    // and reporting that page would resend the same selection. For example, with BUY at index 0
    // and RENT at index 1, swiping to page 1 while BUY is selected sends
    // OnFiltersTabChanged(RENT).
    LaunchedEffect(pagerState.settledPage) {
        tabBarConfig.tabs.firstOrNull { it.index == pagerState.settledPage }?.let { item ->
            if (item.type != tabItem.type) {
                onUiEvent(SearchFiltersUiEvent.OnFiltersTabChanged(item))
            }
        }
    }

    // Runs when the selected index in state changes, whether from a click or from the swipe event
    // above. After a swipe the pager is already on that page, so this scroll has no distance to
    // cover.
    LaunchedEffect(tabItem.index) {
        pagerState.animateScrollToPage(tabItem.index)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Selection and the indicator position come from uiState alone. A tab's selected flag
        // compares its list position with the selected tab's index field.
        PrimaryTabRow(
            contentColor = black,
            indicator = {
                TabRowDefaults.PrimaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(tabItem.index, matchContentSize = true),
                    width = Dp.Unspecified,
                    color = Color.Black
                )
            },
            selectedTabIndex = tabItem.index,
            tabs = {
                tabBarConfig.tabs.forEachIndexed { index, item ->
                    SearchFiltersTabItem(
                        tabItem = item,
                        selected = tabItem.index == index,
                        onClick = {
                            onUiEvent(SearchFiltersUiEvent.OnFiltersTabChanged(it))
                        }
                    )
                }
            }
        )

        // The weight lets the pager take the height left under the tab row.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
        ) { index ->
            val item = tabBarConfig.tabs.firstOrNull { it.index == index } ?: return@HorizontalPager
            // BUY and JUST_SOLD both draw their options from propertyTypesCommon, while RENT uses
            // propertyTypesRent. Each list keeps only its PropertyFilterItemUiModel entries.
            when (item.type) {
                SearchFiltersTabBarType.BUY -> SearchFiltersBuyTab(
                    scrollState = item.scrollState,
                    propertyTypeOptions = uiState.propertyTypesCommon.filterIsInstance<PropertyFilterItemUiModel>(),
                    propertyFeaturesLabel = uiState.propertyFeaturesLabel,
                    uiState = uiState,
                    onUiEvent = onUiEvent,
                    onClickUiEvent = onClickUiEvent
                )

                SearchFiltersTabBarType.RENT -> SearchFiltersRentTab(
                    scrollState = item.scrollState,
                    uiState = uiState,
                    propertyTypeOptions = uiState.propertyTypesRent.filterIsInstance<PropertyFilterItemUiModel>(),
                    propertyFeaturesLabel = uiState.propertyFeaturesLabel,
                    onUiEvent = onUiEvent,
                    onClickUiEvent = onClickUiEvent
                )

                SearchFiltersTabBarType.JUST_SOLD -> SearchFiltersSoldTab(
                    scrollState = item.scrollState,
                    uiState = uiState,
                    propertyTypeOptions = uiState.propertyTypesCommon.filterIsInstance<PropertyFilterItemUiModel>(),
                    propertyFeaturesLabel = uiState.propertyFeaturesLabel,
                    onUiEvent = onUiEvent,
                    onClickUiEvent = onClickUiEvent
                )
            }
        }
    }
}
