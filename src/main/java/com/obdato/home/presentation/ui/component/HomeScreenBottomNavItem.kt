/*
 * Draws one entry of the home bottom navigation bar inside a RowScope. HomeScreenBottomNavItem
 * wraps a Material 3 NavigationBarItem and fills its icon slot with NavItemContent and its label
 * slot with NavItemLabel, passing the same item and selection flag to both. The selection flag
 * picks the theme colors, bolds the label and hides the badge. The two top-level search items have
 * empty icon and content and differ only in showBadge.
 */
package com.obdato.home.presentation.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType
import com.obdato.home.domain.model.HomeBottomNavItem
import com.obdato.home.presentation.ui.theme.Dimens

/**
 * The opt-in is needed because testTagsAsResourceId below is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RowScope.HomeScreenBottomNavItem(
    navItem: HomeBottomNavItem,
    isSelected: Boolean,
    onClick: (HomeBottomNavItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // A click hands the whole navItem back to the caller, so the caller decides what selecting it
    // means.
    NavigationBarItem(
        selected = isSelected,
        onClick = {
            onClick(navItem)
        },
        icon = { NavItemContent(navItem = navItem, isSelected = isSelected) },
        modifier = modifier.semantics(mergeDescendants = false) {
            // The tag is built from the type id, so an id of search gives
            // home_navigation_search_button.
            testTag = "home_navigation_${navItem.type.id}_button"
            // This exposes the test tags as resource ids, so UI automation outside Compose tests
            // can find the button.
            testTagsAsResourceId = true
        },
        label = { NavItemLabel(navItem = navItem, isSelected = isSelected) },
        colors = NavigationBarItemDefaults.colors(
            selectedIconColor = MaterialTheme.colorScheme.primary,
            selectedTextColor = MaterialTheme.colorScheme.primary,
            indicatorColor = MaterialTheme.colorScheme.secondaryContainer,
            unselectedIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
            unselectedTextColor = MaterialTheme.colorScheme.onSurfaceVariant
        )
    )
}

@Composable
private fun NavItemContent(
    navItem: HomeBottomNavItem,
    isSelected: Boolean
) {
    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
        navItem.icon(isSelected)

        // The badge shows only while the item asks for one and is not selected, so selecting the
        // tab hides it.
        if (navItem.showBadge && !isSelected) {
            Badge(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(Dimens.baseSpacing)
                    .semantics(mergeDescendants = false) {
                        // The badge gets its own tag and description, and mergeDescendants is
                        // false, so it stays a separate node from the button.
                        testTag = "home_navigation_${navItem.type.id}_badge"
                        contentDescription = "Unread messages"
                    },
                containerColor = MaterialTheme.colorScheme.primary
            )
        }
    }
}

@Composable
private fun NavItemLabel(
    navItem: HomeBottomNavItem,
    isSelected: Boolean
) {
    // The label is kept to one line and ends in an ellipsis, so a long label cannot make the bar
    // taller.
    Text(
        text = navItem.label,
        modifier = Modifier.semantics(mergeDescendants = false) {
            contentDescription = navItem.label
        },
        style = if (isSelected) {
            // A selected label is bold with slightly wider letter spacing; an unselected one uses
            // labelMedium unchanged.
            MaterialTheme.typography.labelMedium.copy(
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.05.sp
            )
        } else {
            MaterialTheme.typography.labelMedium
        },
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

val searchNavItem: HomeBottomNavItem = HomeBottomNavItem(
    type = HomeBottomNavFeatureType.SEARCH,
    label = "Search",
    icon = @Composable {},
    contentDescription = "",
    content = @Composable {}
)

/**
 * copy keeps every other field of searchNavItem, so the two items differ only in the badge flag.
 */
val searchBadgedNavItem: HomeBottomNavItem = searchNavItem.copy(showBadge = true)
