/*
 * Builds a tab row that switches between spec homes and plan homes, leaving out any kind whose
 * list is null or empty. HomesAvailableTabRow turns the model into TabInfo entries, maps the
 * caller's isSpecSelected flag to a tab index, and feeds that index to both the accent underline
 * and the tab items. A click reports the tab's isSpec flag rather than its index, so selection
 * state stays with the caller.
 */
package com.dorroro.communitydetails.homes_available.presentation.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.dorroro.new_homes.R
import com.obdato.functional.cdp.model.CommunityHomesAvailableUiModel

@Composable
private fun tabRowIndicator(selectedIndex: Int, tabPositions: List<TabPosition>) {
    TabRowDefaults.Indicator(
        modifier = Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
        height = 3.dp, color = colorResource(R.color.accent)
    )
}

@Composable
private fun tabRowItems(tabInfos: List<TabInfo>, selectedIndex: Int, onTabSelected: (Boolean) -> Unit) {
    tabInfos.forEachIndexed { idx, tab ->
        HomeTab(selected = idx == selectedIndex, count = tab.count, labelResId = tab.labelResId) { onTabSelected(tab.isSpec) }
    }
}

@Composable
fun HomesAvailableTabRow(model: CommunityHomesAvailableUiModel, isSpecSelected: Boolean, onTabSelected: (Boolean) -> Unit) {
    val specCount = model.specHomesAvailable?.size ?: 0
    val planCount = model.planHomesAvailable?.size ?: 0
    // Order is fixed, spec first and then plan, so with both present index 0 is spec and index 1
    // is plan.
    val tabInfos = buildList {
        if (specCount > 0) add(TabInfo(true, specCount, R.string.spec_homes_tab))
        if (planCount > 0) add(TabInfo(false, planCount, R.string.plan_homes_tab))
    }
    // If the chosen kind has no tab, for example isSpecSelected is true but there are no spec
    // homes, indexOfFirst returns -1 and coerceAtLeast turns it into 0, selecting the first tab
    // shown.
    val selectedIndex = tabInfos.indexOfFirst { it.isSpec == isSpecSelected }.coerceAtLeast(0)

    TabRow(
        selectedTabIndex = selectedIndex, modifier = Modifier.fillMaxWidth(),
        containerColor = Color.White, contentColor = colorResource(R.color.accent),
        indicator = { tabPositions -> tabRowIndicator(selectedIndex, tabPositions) },
        divider = {}, tabs = { tabRowItems(tabInfos, selectedIndex, onTabSelected) }
    )
}
