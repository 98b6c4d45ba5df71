/*
 * Shows a listing detail page in a web view, with a top bar of listing actions and an overlay
 * drawn on top. The view model's uiState stream drives everything on screen: which web content
 * appears, whether the action buttons show, their saved and hidden flags, the snackbar and the
 * overlay payload. Button clicks go back into the same view model. The back button sends a
 * tracking event and then hands control to the caller through onDismiss. Loading starts when the
 * screen enters composition, and the UI state is reset when it leaves, so each visit starts from a
 * fresh state.
 */
package com.obdato.component.listing_detail_webview.presentation.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.belvelix.realtor.common.ui.components.LdpMoreOptionsButtonInputsImpl
import com.belvelix.realtor.common.ui.components.LdpMoreOptionsButtonOutputsImpl
import com.belvelix.realtor.common.ui.components.LdpSaveButtonInputsImpl
import com.belvelix.realtor.common.ui.components.LdpSaveButtonOutputsImpl
import com.belvelix.realtor.common.ui.components.LdpShareButtonOutputsImpl
import com.belvelix.realtor.common.ui.components.snackbar.RdcSnackbar
import com.belvelix.realtor.common.ui.components.snackbar.RdcSnackbarInputsImpl
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingAction
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent
import com.obdato.component.listing_detail_webview.presentation.model.states.WebViewState
import com.obdato.component.listing_detail_webview.presentation.ui.component.LdpHideButtonInputsImpl
import com.obdato.component.listing_detail_webview.presentation.ui.component.LdpHideButtonOutputsImpl
import com.obdato.component.listing_detail_webview.presentation.ui.component.ListingDetailWebView
import com.obdato.component.listing_detail_webview.presentation.ui.component.ListingDetailWebViewInputsImpl
import com.obdato.component.listing_detail_webview.presentation.ui.component.ListingDetailWebViewNavBar
import com.obdato.component.listing_detail_webview.presentation.ui.component.ListingDetailWebViewNavBarInputsImpl
import com.obdato.component.listing_detail_webview.presentation.ui.component.ListingDetailWebViewNavBarOutputsImpl
import com.obdato.component.listing_detail_webview.presentation.ui.component.ListingDetailWebViewOutputsImpl
import com.obdato.component.listing_detail_webview.presentation.vm.ListingDetailWebViewViewModel
import com.obdato.component.realanswers.presentation.ui.realanswers.RealAnswersLdpOverlay

/**
 * Entry-point Composable for the Listing Detail WebView screen.
 *
 * ## Composition
 * The screen assembles two layers inside a [Box]:
 *  1. **Main content** — a [Scaffold] containing:
 *     - A top bar ([ListingDetailWebViewNavBar]) with a Back button and the
 *       Save / Share / Hide / More-options buttons, followed by a horizontal divider.
 *     - A snackbar host for surfacing user feedback.
 *     - Web content area that renders according to [WebViewState]:
 *       [WebViewState.Active] → [ListingDetailWebView],
 *       [WebViewState.Error] and [WebViewState.Stopped] → nothing.
 *  2. **RealAnswers overlay** — composed atop the main content.
 *
 * ## Lifecycle & side effects
 * - [DisposableEffect] calls [ListingDetailWebViewViewModel.resetUiState] on disposal.
 * - [LaunchedEffect] calls [ListingDetailWebViewViewModel.loadWebView] once when the
 *   composable enters the composition.
 *
 * @param inputs Launch data and window insets needed to bootstrap the screen.
 * @param outputs Callbacks of the screen; its dismiss callback runs when the back button is tapped.
 */
@Composable
fun ListingDetailWebViewScreen(
    inputs: ListingDetailWebViewScreenInputs,
    outputs: ListingDetailWebViewScreenOutputs,
) {
    // The instance comes from the nearest ViewModelStoreOwner, so it survives recomposition and
    // the bound method references remembered below stay valid.
    val viewModel = viewModel<ListingDetailWebViewViewModel>()

    // Collection runs only while the lifecycle is at least STARTED, and each new state value
    // recomposes this function.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val webViewState = uiState.webViewState
    // Action buttons appear only once a page is active and has finished loading: Active with
    // isLoading true gives false, and Error or Stopped also give false.
    val showActionButtons = webViewState is WebViewState.Active && !webViewState.isLoading

    // Reading the callback through this holder gives the onDismiss from the latest composition,
    // even if the caller passes a new lambda later.
    val onDismissState = rememberUpdatedState(outputs.onDismiss)

    // With the Unit key, this effect is set up once per entry into composition, and disposal
    // clears the view model state so a later visit does not see stale data.
    DisposableEffect(Unit) {
        onDispose { viewModel.resetUiState() }
    }

    /**
     *  Runs once when the screen enters composition to load the listing detail page.
     */
    LaunchedEffect(Unit) {
        // The Unit key means recomposition does not restart this load, so a change to
        // inputs.launchData while the screen is shown does not reload the page; the coroutine is
        // cancelled if the screen leaves composition.
        viewModel.loadWebView(
            launchData = inputs.launchData,
            loadStartTimeMs = inputs.loadStartTimeMs,
        )
    }

    // Remembered without keys, these output objects are built once and bound to the view model
    // from the first composition, so the buttons receive the same instances on every
    // recomposition.
    val saveButtonOutputs =
        remember {
            LdpSaveButtonOutputsImpl(onSaveClicked = viewModel::onSaveClicked)
        }
    val shareButtonOutputs =
        remember {
            LdpShareButtonOutputsImpl(onShareClicked = viewModel::onShareClicked)
        }
    val hideButtonOutputs =
        remember {
            LdpHideButtonOutputsImpl(onHideClicked = viewModel::onHideClicked)
        }
    val moreOptionsOutputs =
        remember {
            // Opening more options sets the overlay flag to true; the report menu toggle below
            // calls the same setter with the value passed by the nav bar.
            LdpMoreOptionsButtonOutputsImpl(onMoreOptionsClicked = { viewModel.setOverlayOpen(true) })
        }

    // Children of the Box are drawn in order, so the overlay composed after the Scaffold appears
    // above it.
    Box(modifier = Modifier.fillMaxSize()) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Rebuilt on every recomposition from the current uiState, so the save and
                    // hide flags and the report menu state stay in step with the view model.
                    val navBarDropdownInputs =
                        ListingDetailWebViewNavBarInputsImpl(
                            showActionButtons = showActionButtons,
                            saveButtonInputs = LdpSaveButtonInputsImpl(
                                uiState.saveButtonState.isSaved,
                                uiState.saveButtonState.enabled,
                            ),
                            hideButtonInputs = LdpHideButtonInputsImpl(
                                uiState.hideButtonState.isHidden,
                                uiState.hideButtonState.enabled,
                            ),
                            moreOptionsButtonInputs = LdpMoreOptionsButtonInputsImpl(),
                            isReportMenuOpen = uiState.isReportMenuOpen,
                        )
                    // The back handler dispatches the tracking event before calling onDismiss, so
                    // the event is sent before the caller tears down the screen.
                    ListingDetailWebViewNavBar(
                        inputs = navBarDropdownInputs,
                        outputs = ListingDetailWebViewNavBarOutputsImpl(
                            onBackClick = {
                                // Send tracking on back pressed
                                viewModel.rootTrackingDispatcher(
                                    TrackingEvent(action = TrackingAction.BackTapped),
                                )
                                onDismissState.value.invoke()
                            },
                            saveButtonOutputs = saveButtonOutputs,
                            shareButtonOutputs = shareButtonOutputs,
                            hideButtonOutputs = hideButtonOutputs,
                            moreOptionsButtonOutputs = moreOptionsOutputs,
                            onReportProblemClick = viewModel::onReportProblemClicked,
                            onReportMenuToggle = viewModel::setOverlayOpen,
                        ),
                    )

                    // A thin full-width rule separates the top bar from the web content below.
                    HorizontalDivider(
                        color = Color(0xFFD3CFCA),
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            },
            // Snackbar host mounted at Scaffold root for automatic bottom placement
            snackbarHost = {
                RdcSnackbar(
                    inputs = RdcSnackbarInputsImpl(
                        hostState = uiState.snackbarHostState,
                    ),
                    outputs = uiState.snackbarOutputs,
                )
            },
            contentWindowInsets = inputs.windowInsets,
        ) { innerPadding ->
            when (val currentState = webViewState) {
                is WebViewState.Active -> {
                    // The Scaffold's inner padding keeps the web view below the top bar and inside
                    // the given window insets.
                    ListingDetailWebView(
                        inputs = ListingDetailWebViewInputsImpl(
                            webViewInputs = currentState.webViewInputs,
                            isLoading = currentState.isLoading,
                        ),
                        outputs = ListingDetailWebViewOutputsImpl(
                            webViewOutputs = currentState.webViewOutputs,
                        ),
                        modifier = Modifier.padding(innerPadding),
                    )
                }

                is WebViewState.Error -> {
                    // Nothing is shown for the error state.
                }

                is WebViewState.Stopped -> Unit
            }
        }
        // The overlay takes only the payload from the UI state and is drawn over the whole screen,
        // including the top bar.
        RealAnswersLdpOverlay(
            ldpPayload = uiState.ldpPayload,
        )
    }
}
