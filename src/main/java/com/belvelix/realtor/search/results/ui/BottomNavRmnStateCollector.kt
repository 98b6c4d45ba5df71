/*
 * Rebuilds the search activity's bottom navigation menu for each RMN connection state that is
 * displaying content. A disconnected connection gets the discover menu with no chat item. Any
 * other connection type gets the RMN menu, followed by the chat badge.
 */
package com.belvelix.realtor.search.results.ui

import com.belvelix.realtor.R
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.obdato.functional.agent.presentation.model.RmnConnectionType
import com.obdato.functional.agent.presentation.model.states.RmnConnectionState

import kotlinx.coroutines.flow.FlowCollector

@Instrumented
class BottomNavRmnStateCollector(
    private val activity: SearchResultsActivity
) : FlowCollector<RmnConnectionState> {
    override suspend fun emit(value: RmnConnectionState) {
        // Only DisplayingContent changes the menu; other states leave it as it is.
        if (value is RmnConnectionState.DisplayingContent) {
            val tag = SearchResultsActivity.TAG
            LogInstrumentation.d(tag, "ChatBadge: RMN state=${value.connectionType}")
            // Read before the menu is cleared, so the account tab can be selected again after the
            // rebuild.
            val currentSelectedId = activity.bottomNavigationView.selectedItemId
            if (value.connectionType == RmnConnectionType.Disconnected) {
                activity.bottomNavigationView.menu.clear()
                activity.bottomNavigationView.inflateMenu(R.menu.menu_bottom_nav_discover)
                LogInstrumentation.d(tag, "ChatBadge: inflated discover menu (no chat item)")
            } else {
                activity.bottomNavigationView.menu.clear()
                activity.bottomNavigationView.inflateMenu(R.menu.menu_bottom_nav_rmn)
                LogInstrumentation.d(tag, "ChatBadge: inflated RMN menu, applying badge")
                // Runs after inflation, because the badge needs the new menu's items.
                activity.applyChatBadge()
            }
            // Only the account tab is restored; any other earlier selection is left to the rebuilt
            // menu.
            if (currentSelectedId == R.id.account) {
                activity.bottomNavigationView.selectedItemId = currentSelectedId
            }
        }
    }
}
