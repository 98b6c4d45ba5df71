/*
 * Holds the callbacks the home scaffold raises. Only the bottom-nav click is required, and the
 * others default to doing nothing.
 */
package com.obdato.home.presentation.ui.component

import com.obdato.home.domain.model.HomeBottomNavItem

data class HomeScreenScaffoldActions(
    val onBottomNavItemClick: (HomeBottomNavItem) -> Unit,
    val onBottomSheetDismiss: () -> Unit = {},
    val onSnackbarShown: () -> Unit = {},
    val onTooltipDismissed: () -> Unit = {}
) {
    companion object {
        /**
         * DEFAULT ignores the clicked item, so every action in it does nothing.
         */
        val DEFAULT = HomeScreenScaffoldActions(
            onBottomNavItemClick = { _ -> }
        )
    }
}
