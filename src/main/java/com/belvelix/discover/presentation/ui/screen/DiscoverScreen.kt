/*
 * Composes the Discover screen from three view models: the main Discover view model, a preferences
 * check-in view model and a feed content card view model. Their flows are collected as
 * lifecycle-aware state, and the body shows a shimmer, the feed sections or a full-screen error,
 * all inside a swipe-to-refresh box within a Scaffold. The top app bar reports its root position
 * and size into local state, which the notification tooltip popup later uses for placement. A
 * single effect collects one-off events from two of the view models and turns snackbar events into
 * messages on a shared snackbar host.
 */
package com.belvelix.discover.presentation.ui.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.discover.R
import com.belvelix.discover.component.discoverFeedContentCard.presentation.ui.model.DiscoverFeedContentCardCallBacks
import com.belvelix.discover.component.discoverFeedContentCard.presentation.viewmodel.DiscoverFeedContentCardViewModel
import com.belvelix.discover.presentation.ui.component.DiscoverNotificationTooltipPopup
import com.belvelix.discover.presentation.ui.component.DiscoverTopAppBar
import com.belvelix.discover.presentation.ui.state.DiscoverViewAction
import com.belvelix.discover.presentation.ui.state.DiscoverViewEvent
import com.belvelix.discover.presentation.viewmodel.DiscoverViewModel
import com.belvelix.realtor.common.ui.components.screens.BoxWithSwipeRefresh
import com.belvelix.realtor.common.ui.components.screens.DiscoverShimmerLoadingEffect
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.component.preferences_checkin.presentation.ui.state.PreferencesCheckInViewEvent
import com.obdato.component.preferences_checkin.presentation.vm.PreferencesCheckInViewModel
import kotlinx.coroutines.launch

@Composable
fun DiscoverScreen(
    viewModel: DiscoverViewModel,
    preferencesCheckInViewModel: PreferencesCheckInViewModel,
    discoverFeedContentCardViewModel: DiscoverFeedContentCardViewModel = viewModel()
) {
    // Keyed on Unit, so the card fetch runs once when the screen enters composition, not on every
    // recomposition; it runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) {
        discoverFeedContentCardViewModel.fetchDiscoverFeedContentCard()
    }
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val preferencesCheckInUiState by preferencesCheckInViewModel.uiState.collectAsStateWithLifecycle()
    // This flow is compared with zero below to decide whether the bar shows the unread indicator.
    val unreadCount by viewModel.feedState.collectAsStateWithLifecycle()
    val discoverFeedContentCard by discoverFeedContentCardViewModel.card.collectAsStateWithLifecycle()

    // Both values start at zero and are filled in only after the top app bar is laid out, so any
    // frame before that gives the popup a zero offset and size.
    var topAppBarOffset by remember { mutableStateOf(Offset.Zero) }
    var topAppBarSize by remember { mutableStateOf(IntSize.Zero) }
    // This value is not remembered, so it is asked of the view model again on every recomposition.
    val isNotificationBellHidden = viewModel.isNotificationsBellHidden()
    // The initializer runs only once per composition entry, so later changes in the view model's
    // answers do not reopen or close the tooltip; only the popup's own action changes this flag.
    var showNotificationTooltip by remember {
        mutableStateOf(
            isNotificationBellHidden && viewModel.shouldShowNotificationToolTip()
        )
    }

    // The resources are captured here so the snackbar coroutine below can resolve message ids
    // without reading a composition local.
    val resources = LocalContext.current.resources
    // The host is remembered so it survives recomposition; it also serves as the key of the event
    // effect, which therefore starts its collectors only once.
    val snackbarHostState = remember { SnackbarHostState() }

    Scaffold(
        modifier =
            Modifier
                .safeDrawingPadding()
                .semantics { testTagsAsResourceId = true },
        topBar = {
            DiscoverTopAppBar(
                modifier =
                    Modifier
                        .onGloballyPositioned { coordinates ->
                            topAppBarOffset = coordinates.positionInRoot()
                        }.onSizeChanged { size ->
                            topAppBarSize = size
                        },
                notificationButtonModifier = Modifier,
                onNotificationButtonClick = { viewModel.onViewAction(DiscoverViewAction.NotificationsClick) },
                hasUnreadNotifications = unreadCount > 0 && viewModel.isDiscoverAvailable(),
                showNotificationButton = isNotificationBellHidden
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = white,
    ) { paddingValues ->
        BoxWithSwipeRefresh(
            onSwipe = {
                viewModel.loadDiscoverFeed(refresh = true)
            },
            enabled = uiState.isLoading,
            modifier = Modifier.padding(paddingValues)
        ) {
            // The branch order sets priority: loading wins even when sections already exist, and
            // any state that is neither loading nor has sections, including an empty result, falls
            // through to the error screen.
            when {
                uiState.isLoading -> {
                    DiscoverShimmerLoadingEffect()
                }

                uiState.discoverSections.isNotEmpty() -> {
                    // The card callbacks and both action lambdas route user input back to the view
                    // model that owns each part of the state.
                    DiscoverSuccessScreen(
                        discoverUiState = uiState,
                        preferencesCheckInUiState = preferencesCheckInUiState,
                        card = discoverFeedContentCard,
                        viewAction = { action ->
                            viewModel.onViewAction(action)
                        },
                        discoverFeedContentCardCallbacks = DiscoverFeedContentCardCallBacks(
                            onClick = discoverFeedContentCardViewModel::onClick,
                            trackImpression = discoverFeedContentCardViewModel::trackModuleImpression,
                        ),
                        preferenceCheckInViewAction = { action ->
                            preferencesCheckInViewModel.handleAction(action)
                        }
                    )
                }

                else -> {
                    // Retry uses the same refresh call as the swipe gesture, so both paths reload
                    // the feed in the same way.
                    DiscoverErrorFullScreen(
                        titleText = stringResource(R.string.discover_error_title),
                        bodyText = stringResource(R.string.discover_error_message),
                        onClickRetry = { viewModel.loadDiscoverFeed(refresh = true) }
                    )
                }
            }
        }
    }

    // The popup is composed after the Scaffold and placed using the bar offset and size measured
    // above. Its action flips the flag, which is true whenever the popup is shown, so it closes,
    // and it records through the view model that the tooltip was seen.
    if (showNotificationTooltip) {
        DiscoverNotificationTooltipPopup(
            offset = topAppBarOffset,
            size = topAppBarSize,
            title = stringResource(viewModel.getNotificationTooltipActionTextId()),
            description = stringResource(viewModel.getNotificationTooltipTextId()),
            viewAction = {
                showNotificationTooltip = !showNotificationTooltip
                viewModel.setHasSeenNotificationTooltip()
            }
        )
    }

    // Two child coroutines let both event flows be collected at the same time. Because
    // showSnackbar suspends until the message is dismissed, each collector waits on its current
    // snackbar, and the host shows one message at a time.
    LaunchedEffect(snackbarHostState) {
        launch {
            viewModel.uiEvent.collect { event ->
                when (event) {
                    is DiscoverViewEvent.ShowSnackbar -> {
                        // The message id is resolved as a string resource; calling toString drops
                        // any styling on the returned text.
                        snackbarHostState.showSnackbar(
                            message = resources.getText(event.messageId).toString()
                        )
                    }

                    else -> Unit
                }
            }
        }
        launch {
            preferencesCheckInViewModel.uiEvent.collect { event ->
                when (event) {

                    is PreferencesCheckInViewEvent.ShowSnackbar -> {
                        snackbarHostState.showSnackbar(
                            message = resources.getText(event.messageId).toString()
                        )
                    }

                    else -> Unit
                }
            }
        }
    }
}
