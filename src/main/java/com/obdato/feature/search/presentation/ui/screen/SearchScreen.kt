/*
 * Hosts the search screen: it gets a SearchViewModel, starts it, renders everything from its
 * uiState flow and sends user actions back through onUiEvent. Beside the layout, it reacts to two
 * side channels. Each lifecycle resume records a page view. A non-null flyAroundLaunchEvent in
 * state opens FlyAroundWebViewActivity, and the view model is then asked to reset its flags. The
 * dialog, bottom sheet, snackbar and overlay sit in one Box with the scaffold, and each one reads
 * its own slice of uiState.
 */
package com.obdato.feature.search.presentation.ui.screen

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.belvelix.androidlib.util.FlyAroundUtils
import com.belvelix.realtor.common.ui.components.cards.common_components.SearchScreenSnackbar
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.obdato.component.realanswers.presentation.ui.realanswers.RealAnswersSrpOverlay
import com.obdato.feature.search.presentation.model.events.SearchUiEvent
import com.obdato.feature.search.presentation.ui.bottomSheet.SearchScreenBottomSheet
import com.obdato.feature.search.presentation.ui.dialog.SearchScreenDialog
import com.obdato.feature.search.presentation.vm.SearchViewModel
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.presentation.ui.activity.FlyAroundWebViewActivity

@Composable
internal fun SearchScreen() {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so it outlives
    // recomposition and configuration changes instead of being recreated.
    val searchViewModel: SearchViewModel = viewModel()
    val context: Context = LocalContext.current

    OneTimeEffect {
        searchViewModel.initialize()
    }

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // changes made in the background only show after the screen returns.
    val uiState by searchViewModel.uiState.collectAsStateWithLifecycle()
    val onUiEvent: (SearchUiEvent) -> Unit = { uiEvent ->
        searchViewModel.onUiEvent(uiEvent)
    }

    val lifecycleOwner = LocalLifecycleOwner.current

    // The effect is keyed on the owner, so the observer moves to a new owner if it changes.
    // Removing the observer on dispose stops a screen that has left composition from still
    // recording page views on resume.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> searchViewModel.trackPageView(true)
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    LaunchedEffect(uiState.flyAroundLaunchEvent) {
        uiState.flyAroundLaunchEvent?.let { flyAroundLaunchEvent ->
            val isForRent = uiState.searchPropertyStatusMode == SearchPropertyStatus.FOR_RENT
            FlyAroundWebViewActivity.open(
                context,
                flyAroundLaunchEvent.modalFlyAroundAttributes,
                FlyAroundUtils.getSrpFlyAroundPageReferrer(isForRent),
                FlyAroundUtils.getSrpListFlyAroundModalTrigger(isForRent),
            )
            searchViewModel.resetUiFlags()
        }
    }

    // This Box draws later children above earlier ones, so the snackbar and overlay are drawn over
    // the scaffold, dialog and sheet.
    Box {
        SearchScreenScaffoldComponent(
            uiState = uiState,
            onUiEvent = onUiEvent,
            onCurrentLocationEvent = { searchViewModel.onUiEvent(it) },
        )
        SearchScreenDialog(
            uiState = uiState.dialogState,
            onUiEvent = { searchViewModel.onUiEvent(it) },
            onSearchUiEvent = onUiEvent,
        )
        SearchScreenBottomSheet(
            uiState = uiState.bottomSheetState,
            onUiEvent = { searchViewModel.onUiEvent(it) },
        )
        SearchScreenSnackbar(
            hostState = uiState.snackbarHostState,
            modifier = Modifier.align(alignment = Alignment.BottomCenter),
        )
        RealAnswersSrpOverlay(
            payload = uiState.srpPayload,
        )
    }
}
