/*
 * Decides whether a pending chat request can be acted on: true only when chat was requested and
 * the bottom nav has a chat item.
 */
package com.obdato.home.presentation.vm

import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType
import com.obdato.home.presentation.model.HomeUIState

internal class HomeViewModelObservePendingChatNavigation1 {
    fun create(
        isChatRequested: Boolean,
        uiState: HomeUIState
    ): Boolean {
        return isChatRequested && uiState.bottomNavConfig.items.any { it.type == HomeBottomNavFeatureType.CHAT }
    }
}
