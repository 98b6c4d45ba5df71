/*
 * Builds the home screen: a Material scaffold with bottom navigation, a snackbar host, the
 * selected tab's content and an optional agent form, with a RealAnswers overlay and two anchored
 * tooltips layered above it. HomeUIState decides what is shown, and HomeScreenScaffoldActions
 * receives clicks, dismissals and snackbar acknowledgements. The bottom bar writes its root
 * position and size, and those of the listings item, into remembered state that the tooltips read
 * to place their anchors. Effects keyed on state changes push the RealAnswers page context into
 * the view model and show snackbar messages as they arrive.
 */
package com.obdato.home.presentation.ui.component

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.belvelix.realtor.R
import com.belvelix.realtor.common.ui.components.snackbar.RdcSnackbarData
import com.belvelix.realtor.common.ui.components.tooltip.RdcTooltip
import com.belvelix.realtor.common.ui.components.tooltip.TooltipOverlay
import com.belvelix.searchresults.domain.model.ClaimHomeTooltip
import com.obdato.component.realanswers.domain.model.HomePayload
import com.obdato.component.realanswers.domain.model.RealAnswersPageName
import com.obdato.component.realanswers.presentation.ui.realanswers.RealAnswersOverlay
import com.obdato.component.realanswers.presentation.ui.realanswers.activityScopedRealAnswersViewModel
import com.obdato.component.realanswers.presentation.vm.RealAnswersUiEvent
import com.obdato.component.realanswers.presentation.vm.RealAnswersViewModel
import com.obdato.functional.agent.presentation.ui.components.ConnectAgentFormPane
import com.obdato.home.presentation.model.HomeUIState
import com.obdato.home.presentation.model.NotificationsMovedTooltip

/**
 * RealAnswers state is collected from model and its events go back through model::onEvent, so
 * whatever instance is passed here is both the source and the sink for the overlay.
 */
@Composable
fun HomeScreenScaffoldComponent(
    state: HomeUIState,
    actions: HomeScreenScaffoldActions,
    model: RealAnswersViewModel = activityScopedRealAnswersViewModel(),
) {
    val realAnswersState by model.state.collectAsStateWithLifecycle()
    val selectedBottomNavTab = state.bottomNavItemSelection
    // A null selection, item or type at any level makes this false, so the screen then behaves as
    // if a non-search tab were selected.
    val isSearchSelected = selectedBottomNavTab?.item?.type?.id == "search"
    val isEnabled = realAnswersState.isEnabled
    // The effect runs on first composition and again whenever either key changes. For example,
    // with RealAnswers enabled, moving from search to another tab relaunches it and sends the
    // HomePage context, while on the search tab nothing is sent here.
    LaunchedEffect(isEnabled, isSearchSelected) {
        if (realAnswersState.isEnabled && !isSearchSelected) {
            model.onEvent(
                RealAnswersUiEvent.SetPageContext(
                    RealAnswersPageName.HomePage, HomePayload()
                )
            )
        }
    }
    val snackbarHostState = remember { SnackbarHostState() }
    val snackbarMessage = state.snackbarMessage
    // Keyed on the message, so a null message does nothing. showSnackbar suspends until the
    // snackbar is dismissed, and only then is onSnackbarShown called. If the message changes while
    // one is showing, the effect is cancelled and the old message is never acknowledged.
    LaunchedEffect(snackbarMessage) {
        state.snackbarMessage?.let {
            snackbarHostState.showSnackbar(RdcSnackbarData.generic(it))
            actions.onSnackbarShown()
        }
    }

    // State for tooltip positioning
    val notificationsOffset = remember { mutableStateOf(Offset.Zero) }
    // All offsets and sizes stay zero until the first layout pass, so a tooltip shown before then
    // anchors at the root origin with a zero-size target.
    val notificationsSize = remember { mutableStateOf(IntSize.Zero) }
    val listingsOffset = remember { mutableStateOf(Offset.Zero) }
    val listingsSize = remember { mutableStateOf(IntSize.Zero) }

    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .safeDrawingPadding()
        ) {
            // The scaffold sits inside the safe-drawing box, but positionInRoot still reports root
            // coordinates. The whole bottom bar's bounds become the notifications anchor, and
            // listingsNavigateModifier captures just the listings item for the claim tooltip.
            Scaffold(
                bottomBar = {
                    HomeScreenBottomNavBar(
                        bottomNavConfig = state.bottomNavConfig,
                        selectedBottomNavTab = state.bottomNavItemSelection,
                        onBottomNavItemClick = actions.onBottomNavItemClick,
                        modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                            notificationsOffset.value = layoutCoordinates.positionInRoot()
                        }.onSizeChanged { intSize ->
                            notificationsSize.value = intSize
                        },
                        listingsNavigateModifier = Modifier
                            .onGloballyPositioned { layoutCoordinates ->
                                listingsOffset.value = layoutCoordinates.positionInRoot()
                            }
                            .onSizeChanged { intSize ->
                                listingsSize.value = intSize
                            }
                    )
                },
                snackbarHost = {
                    SnackbarHost(hostState = snackbarHostState)
                },
            ) { innerPadding ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                ) {
                    // When no tab is selected, the content area stays empty apart from the
                    // optional form.
                    state.bottomNavItemSelection?.let { selectedTab ->
                        HomeScreenContainer(
                            navItemSelection = selectedTab,
                            searchLocationUiState = state.searchLocationUiState
                        )
                    }
                    // The form is composed after the tab content in the same Box, so it draws on
                    // top of it.
                    if (state.showConnectAgentForm) {
                        ConnectAgentFormPane(onDismiss = { actions.onBottomSheetDismiss.invoke() })
                    }
                }
            }
            // This is the complement of the effect above: the overlay appears only when
            // RealAnswers is enabled on the search tab. It is composed after the scaffold, so it
            // draws above it within the safe area.
            if (realAnswersState.isEnabled && isSearchSelected) {
                RealAnswersOverlay(
                    state = realAnswersState, onEvent = model::onEvent
                )
            }
        }

        // Encapsulated tooltip overlay for notifications moved
        val notificationsState = remember { MutableTransitionState(false) }
        // targetState is reassigned on every recomposition. The remembered MutableTransitionState
        // keeps any show or hide animation running across recompositions instead of restarting it.
        notificationsState.targetState =
            state.activeTooltip is NotificationsMovedTooltip && isSearchSelected
        // Placed in the outer Box outside the safe-drawing padding, so the overlay spans the full
        // screen, matching the root coordinates of its anchor. Float offsets are truncated to
        // whole pixels.
        TooltipOverlay(
            visibleState = notificationsState,
            onDismiss = actions.onTooltipDismissed,
            content = {
                RdcTooltip(
                    anchorViewLocation = intArrayOf(
                        notificationsOffset.value.x.toInt(), notificationsOffset.value.y.toInt()
                    ),
                    anchorHeight = notificationsSize.value.height,
                    anchorWidth = notificationsSize.value.width,
                    iconRes = com.belvelix.realtor.R.drawable.ic_spot_listings,
                    tooltipTitle = stringResource(R.string.notifications_moved_tooltip_title),
                    tooltipText = stringResource(R.string.notifications_moved_tooltip_description),
                    onCloseClicked = actions.onTooltipDismissed,
                    anchorCornerRadius = 24f,
                    anchorPadding = 0.3f
                )
            })

        // Claim home tooltip overlay for Search tab
        val claimState = remember { MutableTransitionState(false) }
        // Because activeTooltip holds one value, its type decides which tooltip overlay targets
        // visibility, and both require the search tab.
        claimState.targetState = state.activeTooltip is ClaimHomeTooltip && isSearchSelected
        TooltipOverlay(
            visibleState = claimState,
            onDismiss = actions.onTooltipDismissed,
            content = {
                RdcTooltip(
                    anchorViewLocation = intArrayOf(
                        listingsOffset.value.x.toInt(), listingsOffset.value.y.toInt()
                    ),
                    anchorHeight = listingsSize.value.height,
                    anchorWidth = listingsSize.value.width,
                    iconRes = com.belvelix.realtor.R.drawable.ic_spot_claim_home,
                    tooltipTitle = stringResource(R.string.claim_home_tooltip_title),
                    tooltipText = stringResource(R.string.claim_home_tooltip_text),
                    onCloseClicked = actions.onTooltipDismissed,
                    anchorCornerRadius = 24f,
                    anchorPadding = 0.3f
                )
            })
    }
}
