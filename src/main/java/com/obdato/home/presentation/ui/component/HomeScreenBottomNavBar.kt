/*
 * Draws the home bottom navigation bar from a config and an optional current selection. The
 * nullable selection is reduced to a feature type. One HomeScreenBottomNavItem is emitted per
 * configured item, in config order, and an item is marked selected when its type equals that type.
 * The caller's click callback goes to every item, and two feature types can receive their own
 * caller-supplied modifiers.
 */
package com.obdato.home.presentation.ui.component

import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.dimensionResource

import com.belvelix.realtor.R
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType
import com.obdato.home.domain.model.HomeBottomNavConfig
import com.obdato.home.domain.model.HomeBottomNavItem
import com.obdato.home.domain.model.HomeBottomNavItemSelection

@Composable
fun HomeScreenBottomNavBar(
    bottomNavConfig: HomeBottomNavConfig,
    selectedBottomNavTab: HomeBottomNavItemSelection?,
    onBottomNavItemClick: (tab: HomeBottomNavItem) -> Unit,
    modifier: Modifier = Modifier,
    listingsNavigateModifier: Modifier = Modifier,
    myHomeModifier: Modifier = Modifier
) {
    // When the selection is null, selectedType is null too, so no tab matches and the bar shows
    // none selected.
    val selectedTab = selectedBottomNavTab?.item
    val selectedType: HomeBottomNavFeatureType? = selectedTab?.type

    // Setting clip to false on the shadow lets it draw outside the bar's bounds without clipping
    // the bar's content.
    NavigationBar(
        modifier = modifier
            .shadow(elevation = dimensionResource(R.dimen.navigation_bar_elevation), clip = false)
    ) {
        with(bottomNavConfig) {
            items.forEach { tab ->
                val tabTestTagModifier = when (tab.type) {
                    HomeBottomNavFeatureType.MY_LISTINGS -> listingsNavigateModifier
                    HomeBottomNavFeatureType.MY_HOME -> myHomeModifier
                    else -> Modifier
                }
                // Selection is matched by type, not by item identity. If two items share a type,
                // both appear selected when that type is chosen.
                HomeScreenBottomNavItem(
                    navItem = tab,
                    isSelected = tab.type == selectedType,
                    onClick = onBottomNavItemClick,
                    modifier = tabTestTagModifier
                )
            }
        }
    }
}
