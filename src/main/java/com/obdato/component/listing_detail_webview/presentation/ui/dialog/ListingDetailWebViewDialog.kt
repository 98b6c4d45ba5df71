/*
 * Shows a listing web page in a full-screen dialog driven by ListingDetailWebViewViewModel. The
 * composable reads the view model's UI state, works out whether the top bar is shown, and routes
 * save, share, hide, more-options and report actions back into the view model. Inputs are bound
 * once when the dialog enters composition, and the view model is released when it leaves. Back
 * taps and platform dismiss requests both exit through the outputs' onDismiss.
 */
package com.obdato.component.listing_detail_webview.presentation.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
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
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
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
import com.obdato.component.listing_detail_webview.presentation.model.states.ListingDetailHWebUiState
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

/**
 * File-private color for the divider drawn under the top bar.
 */
private val dividerColor = Color(0xFFD3CFCA)

@Composable
fun ListingDetailWebViewDialog(
    inputs: ListingDetailWebViewDialogInputs,
    outputs: ListingDetailWebViewDialogOutputs
) {
    // Resolved from the nearest ViewModelStoreOwner, so recompositions get the same instance and
    // the remembered callbacks below stay valid.
    val viewModel = viewModel<ListingDetailWebViewViewModel>()
    // Collection pauses while the lifecycle is below STARTED, so the UI keeps the last state it
    // received.
    val uiState: ListingDetailHWebUiState by viewModel.uiState.collectAsStateWithLifecycle()
    val webViewState = uiState.webViewState
    // The bar shows only once an Active page has finished loading. For example, Active with
    // isLoading true gives false, and any non-Active state also gives false.
    val showNavBar = webViewState is WebViewState.Active && !webViewState.isLoading

    // Keeps the latest onDismiss from outputs so the dialog and the back lambda call the current
    // callback without rebuilding.
    val onDismiss by rememberUpdatedState(outputs.onDismiss)

    // These output objects are built once and reused on every recomposition, since their lambdas
    // only forward to the same view model.
    val saveOutputs = remember {
        LdpSaveButtonOutputsImpl(onSaveToggle = { viewModel.onSave() })
    }
    val shareOutputs = remember {
        LdpShareButtonOutputsImpl(onShareClick = { viewModel.onShare() })
    }
    val hideOutputs = remember {
        LdpHideButtonOutputsImpl(onHideToggle = { viewModel.onHide() })
    }
    val moreOutputs = remember {
        // The more-options button only opens the report menu; closing it goes through
        // onReportMenuToggle in the nav bar outputs.
        LdpMoreOptionsButtonOutputsImpl(onClick = { viewModel.onReportMenuToggle(true) })
    }

    // Keyed on Unit, so release runs once, when the dialog leaves composition.
    DisposableEffect(Unit) {
        onDispose { viewModel.release() }
    }

    // Runs once on entry because the key is Unit; a different inputs argument passed on a later
    // recomposition does not restart it.
    LaunchedEffect(Unit) { viewModel.bindInputs(inputs) }

    // With the platform default width turned off, the content can span the whole window. A dismiss
    // request here calls onDismiss directly and sends no tracking event.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // systemBarsPadding keeps the scaffold clear of the status and navigation bars while it
        // fills the rest of the dialog.
        Scaffold(
            modifier = Modifier.systemBarsPadding().fillMaxSize(),
            topBar = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Nav bar inputs are rebuilt from uiState on each recomposition, so saved,
                    // hidden and report-menu flags follow the state.
                    ListingDetailWebViewNavBar(
                        inputs = ListingDetailWebViewNavBarInputsImpl(
                            showNavBar = showNavBar,
                            saveInputs = LdpSaveButtonInputsImpl(
                                isSaved = uiState.saveParams.isSaved,
                                count = uiState.saveParams.count
                            ),
                            hideInputs = LdpHideButtonInputsImpl(
                                selected = uiState.hideParams.isHidden,
                                isEnabled = uiState.hideParams.isEnabled
                            ),
                            moreInputs = LdpMoreOptionsButtonInputsImpl(),
                            showReportMenu = uiState.showReport
                        ),
                        outputs = ListingDetailWebViewNavBarOutputsImpl(
                            onBackClick = {
                                viewModel.trackingListener(TrackingEvent(action = TrackingAction.BackTapped))
                                onDismiss()
                            },
                            onSaveToggle = saveOutputs,
                            onShare = shareOutputs,
                            onHideToggle = hideOutputs,
                            onMoreOptionsClick = moreOutputs,
                            onReportProblemCLick = viewModel::onReportProblemClicked,
                            onReportMenuToggle = viewModel::onReportMenuToggle
                        )
                    )
                    // Draws the separator between the top bar and the page content.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        color = dividerColor
                    )
                }
            },
            snackbarHost = {
                RdcSnackbar(
                    inputs = RdcSnackbarInputsImpl(snackbarMessage = uiState.snackbarMessage),
                    isVisible = uiState.isSnackbarVisible
                )
            }
        ) { innerPadding ->
            when (val state = webViewState) {
                is WebViewState.Active -> {
                    // innerPadding keeps the web view below the top bar, and page events go back
                    // through the state's own onEvent.
                    ListingDetailWebView(
                        inputs = ListingDetailWebViewInputsImpl(
                            url = state.url,
                            isLoading = state.isLoading
                        ),
                        outputs = ListingDetailWebViewOutputsImpl(
                            onEvent = state.onEvent
                        ),
                        modifier = Modifier.padding(innerPadding)
                    )
                }
                else -> Unit
            }
        }
    }
}
