/*
 * Resets to the My Home tab once the UI state has bottom-nav items, then cancels the given scope.
 */
package com.obdato.home.presentation.vm

import com.obdato.home.presentation.model.HomeUIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal fun HomeViewModel.handleSellHomeState(state: HomeUIState, scope: CoroutineScope) {
    if (state.bottomNavConfig.items.isNotEmpty()) {
        resetToMyHomeTab()
        scope.cancel()
    }
}
