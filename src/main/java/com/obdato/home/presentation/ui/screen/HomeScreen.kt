/*
 * Connects the home view model to the scaffold UI. It collects the view model's UI state with
 * lifecycle awareness and passes that state, along with an actions object that forwards each user
 * event to a view model method, to the scaffold component.
 */
package com.obdato.home.presentation.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.obdato.home.presentation.ui.component.HomeScreenScaffoldActions
import com.obdato.home.presentation.ui.component.HomeScreenScaffoldComponent
import com.obdato.home.presentation.vm.HomeViewModel

@Composable
fun HomeScreen(viewModel: HomeViewModel) {
    val feature by viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on the view model, so the actions object and its lambdas are rebuilt only when a
    // different view model is passed, not on every recomposition.
    val scaffoldEvents = remember(viewModel) {
        HomeScreenScaffoldActions(
            onBottomNavItemClick = { item -> viewModel.onBottomNavigationItemClick(item) },
            onBottomSheetDismiss = { viewModel.dismissBottomSheet() },
            onSnackbarShown = { viewModel.clearSnackbar() },
            onTooltipDismissed = { viewModel.onTooltipDismissed() }
        )
    }

    HomeScreenScaffoldComponent(
        state = feature,
        actions = scaffoldEvents
    )
}
