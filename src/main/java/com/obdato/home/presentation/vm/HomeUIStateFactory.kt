/*
 * Builds the home screen UI state in one call and keeps no state between calls. It logs the
 * incoming badge flags and selected tab, then copies the bottom nav config with badge flags taken
 * from the overlays state. Finally it packs the selection, search state and overlay fields into a
 * HomeUIState.
 */
package com.obdato.home.presentation.vm

import com.belvelix.realtor.logger.RealtorLog
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType
import com.obdato.home.domain.model.HomeBottomNavConfig
import com.obdato.home.domain.model.HomeBottomNavItem
import com.obdato.home.domain.model.HomeBottomNavItemSelection
import com.obdato.home.presentation.model.HomeUIState
import com.obdato.home.presentation.model.InformationalOverlaysState
import com.obdato.home.presentation.model.SearchLocationUiState

internal class HomeUIStateFactory {
    fun create(
        bottomNavConfig: HomeBottomNavConfig,
        selectedNavItem: HomeBottomNavItem?,
        isScreenActive: Boolean,
        searchLocationState: SearchLocationUiState,
        overlaysState: InformationalOverlaysState
    ): HomeUIState {
        RealtorLog.d(
            "HomeViewModel",
            "overlaysState: chatBadge=${overlaysState.chatBadge}, " +
                "notificationBadge=${overlaysState.notificationBadge}, " +
                "selectedTab=${selectedNavItem?.type}"
        )

        // Enrich bottom nav items with badge state from overlays display state
        val enrichedItems = bottomNavConfig.items.map { item ->
            when (item.type) {
                // Chat items take the chat badge flag and My Listings items take the notification
                // badge flag. Every other item keeps its own showBadge, and map preserves the item
                // order.
                HomeBottomNavFeatureType.CHAT -> item.copy(
                    showBadge = overlaysState.chatBadge
                )

                HomeBottomNavFeatureType.MY_LISTINGS -> item.copy(
                    showBadge = overlaysState.notificationBadge
                )

                else -> item
            }
        }

        // Only the items list is replaced; all other config fields carry over unchanged.
        val enrichedBottomNavConfig = bottomNavConfig.copy(items = enrichedItems)

        // A null selectedNavItem gives a null selection, and showConnectAgentForm simply follows
        // isScreenActive.
        return HomeUIState(
            bottomNavConfig = enrichedBottomNavConfig,
            bottomNavItemSelection = selectedNavItem?.let { item ->
                HomeBottomNavItemSelection(item)
            },
            showConnectAgentForm = isScreenActive,
            searchLocationUiState = searchLocationState,
            snackbarMessage = overlaysState.snackbarMessage,
            activeTooltip = overlaysState.activeTooltip
        )
    }
}
