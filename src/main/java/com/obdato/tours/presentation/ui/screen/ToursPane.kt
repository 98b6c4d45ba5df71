/*
 * Renders the tours screen from the view model's state flow. It collects that state, asks for a
 * load once when the screen enters composition, and picks the scaffold body from the current state
 * variant. Every user action (tab click, tour tap, retry, reload) goes back as a ToursUiEvent
 * through viewModel.onEvent, so the view model alone changes state. When state becomes
 * NavigatingToTourDetail, a keyed effect starts the detail activity and then reports
 * NavigationCompleted, so the view model can move out of that state. ShowingContent is split into
 * a section tab row above a keyed lazy list of tours.
 */
package com.obdato.tours.presentation.ui.screen

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.belvelix.realtor.common.ui.components.RdcBody2SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.logger.RealtorLog
import com.obdato.tours.R
import com.obdato.tours.presentation.model.TourUiModel
import com.obdato.tours.presentation.model.events.ToursUiEvent
import com.obdato.tours.presentation.model.states.SectionNavigationState
import com.obdato.tours.presentation.model.states.ToursUiState
import com.obdato.tours.presentation.ui.activity.TourDetailActivity
import com.obdato.tours.presentation.ui.components.TourItem
import com.obdato.tours.presentation.ui.components.ToursEmptyState
import com.obdato.tours.presentation.ui.components.ToursErrorState
import com.obdato.tours.presentation.ui.components.ToursLoadingState
import com.obdato.tours.presentation.ui.constants.ToursUiConstants
import com.obdato.tours.presentation.vm.ToursViewModel

/**
 * Entry composable for the screen; onBack defaults to a no-op, so the back arrow does nothing
 * unless the caller supplies a handler.
 */
@Composable
fun ToursPane(viewModel: ToursViewModel, onBack: () -> Unit = {}) {
    val context = LocalContext.current
    // Collection follows the lifecycle, so no state is collected while the host is below the
    // started state, and the screen recomposes on each new value.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on Unit, so the load request is sent when this composable enters composition, not
    // again on later state changes; re-entering composition sends it again.
    LaunchedEffect(Unit) { viewModel.onEvent(ToursUiEvent.LoadTours) }

    // The delegated state property cannot be smart cast, so it is copied into a local val before
    // the type check.
    val currentState = state
    if (currentState is ToursUiState.NavigatingToTourDetail) {
        // Keyed on the navigating state itself, so the activity is started only when a new key
        // replaces the previous one, not on every recomposition with the same state.
        LaunchedEffect(currentState) {
            try {
                TourDetailActivity.start(
                    context = context,
                    tourId = currentState.tourId,
                    tourDate = currentState.tourDate,
                    navigationSource = currentState.navigationSource
                )
                // Reporting completion lets the view model leave the navigating state; otherwise
                // the body would keep showing the loading indicator.
                viewModel.onEvent(ToursUiEvent.NavigationCompleted)
            } catch (e: Exception) {
                // A launch failure is logged as a warning and not rethrown, and the same
                // completion event is still sent, so the screen does not stay stuck on the loading
                // view.
                RealtorLog.w("ToursPane", "Failed to navigate to tour detail", e)
                viewModel.onEvent(ToursUiEvent.NavigationCompleted)
            }
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = {
                    RdcHeading3Text(text = stringResource(id = R.string.tours_screen_heading), textAlign = TextAlign.Center)
                },
                modifier = Modifier.background(white),
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.Default.ArrowBackIosNew,
                            contentDescription = null
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = white)
            )
        },
    ) { innerPaddingValues ->
        when (val content = state) {
            // Idle draws nothing in the body, so only the top bar is visible until loading starts.
            ToursUiState.Idle -> {
            }

            // The NavigatingToTourDetail branch below uses this same loading view while the detail
            // activity is being started.
            ToursUiState.Loading -> ToursLoadingState(modifier = Modifier.padding(innerPaddingValues))
            is ToursUiState.ShowingContent -> {
                // The background is applied before the padding, so white fills the whole area,
                // including the part under the scaffold insets.
                val contentModifier = Modifier.fillMaxSize().background(white).padding(innerPaddingValues)
                ToursContentWithTabs(
                    content = content,
                    onEvent = viewModel::onEvent,
                    modifier = contentModifier,
                )
            }

            // The empty view reloads with LoadTours, while the error view further down sends
            // RetryLoadTours, and only when canRetry allows a retry.
            ToursUiState.Empty -> ToursEmptyState(
                onLoad = { viewModel.onEvent(ToursUiEvent.LoadTours) },
                modifier = Modifier.padding(innerPaddingValues)
            )

            is ToursUiState.Error -> ToursErrorState(
                message = stringResource(content.messageRes),
                canRetry = content.canRetry,
                onRetry = { viewModel.onEvent(ToursUiEvent.RetryLoadTours) },
                modifier = Modifier.padding(innerPaddingValues)
            )

            is ToursUiState.NavigatingToTourDetail -> ToursLoadingState(modifier = Modifier.padding(innerPaddingValues))
        }
    }
}

/**
 * Main content with section tabs and tour list
 */
@Composable
private fun ToursContentWithTabs(
    content: ToursUiState.ShowingContent,
    onEvent: (ToursUiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Unpacks the content state so the implementation gets the section state, both counts and the
    // already chosen list for the selected section as separate arguments.
    ToursContentWithTabsImpl(
        state = content.sectionNavigation,
        upcomingCount = content.upcomingCount,
        pastCount = content.pastCount,
        tours = content.toursToDisplay,
        onEvent = onEvent,
        modifier = modifier
    )
}

@Composable
private fun ToursContentWithTabsImpl(
    state: SectionNavigationState,
    upcomingCount: Int,
    pastCount: Int,
    tours: List<TourUiModel>,
    onEvent: (ToursUiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The tab row sits at the top and the tour list takes the rest of the column below it.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Section navigation tabs
        PrimaryTabRow(
            selectedTabIndex = state.selectedSectionIndex,
            modifier = Modifier.background(color = white),
            containerColor = white,
            indicator = {
                TabRowDefaults.PrimaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(state.selectedSectionIndex, matchContentSize = true),
                    width = Dp.Unspecified,
                    color = ToursUiConstants.Colors.primaryColor
                )
            },
            divider = {}
        ) {
            // The upcoming tab is the first child, so it is index 0 in the row;
            // selectedSectionIndex must be 0 whenever isUpcomingSectionSelected is true, or the
            // indicator and the highlighted label will point at different tabs.
            Tab(
                selected = state.isUpcomingSectionSelected,
                onClick = {
                    onEvent(ToursUiEvent.SelectUpcomingSection)
                },
                text = {
                    SectionContent(
                        labelRes = state.upcomingSectionLabelStringRes,
                        count = upcomingCount,
                        color = ToursUiConstants.Colors.secondaryColor,
                        selected = state.isUpcomingSectionSelected
                    )
                }
            )

            // The past tab is index 1; its click only sends an event, and the visible selection
            // changes only after the view model publishes new section state.
            Tab(
                selected = state.isPastSectionSelected,
                onClick = {
                    onEvent(ToursUiEvent.SelectPastSection)
                },
                text = {
                    SectionContent(
                        labelRes = state.pastSectionLabelStringRes,
                        count = pastCount,
                        color = ToursUiConstants.Colors.secondaryColor,
                        selected = state.isPastSectionSelected
                    )
                }
            )
        } // End PrimaryTabRow

        // Tapping a row sends TourSelected with that tour's id; the view model's answer is
        // expected to be the navigating state handled in ToursPane.
        ToursList(
            tours = tours,
            onTourSelected = { tourId ->
                onEvent(ToursUiEvent.TourSelected(tourId))
            }
        )
    } // End main Column
}

@Composable
private fun SectionContent(
    @StringRes labelRes: Int,
    count: Int,
    color: Color,
    selected: Boolean
) {
    // The count is passed as a format argument, so the label resource needs a placeholder for it;
    // a label containing one placeholder with a count of 3 shows the 3 in its place.
    val labelWithCount = stringResource(id = labelRes, count)
    val textStyle = TextStyle(
        letterSpacing = ToursUiConstants.Typography.defaultTextSize,
    )
    // Both branches show the same text and colour; selection only changes the weight, semibold for
    // the active tab.
    if (selected) {
        RdcBody2SemiBoldText(
            text = labelWithCount,
            textAlign = TextAlign.Center,
            style = textStyle,
            color = color
        )
    } else {
        RdcBody2Text(
            text = labelWithCount,
            textAlign = TextAlign.Center,
            style = textStyle,
            color = color,
        )
    }
}

@Composable
private fun ToursList(tours: List<TourUiModel>, onTourSelected: (String) -> Unit = {}) {
    // The list fills the space left below the tabs, and the test tag lets UI tests find it.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(ToursUiConstants.Layout.screenPadding)
            .testTag("tours_list")
    ) {
        // Rows are keyed by tourId so Compose keeps each row's state when the list changes;
        // LazyColumn rejects duplicate keys, so tour ids must be unique within one list.
        items(
            items = tours,
            key = { tour -> tour.tourId }
        ) { tour ->
            TourItem(tour = tour, onClick = onTourSelected)
            // A divider follows every row, including the last one.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = ToursUiConstants.Layout.sectionSpacing),
                color = MaterialTheme.colorScheme.outlineVariant
            )
        }
    }
}
