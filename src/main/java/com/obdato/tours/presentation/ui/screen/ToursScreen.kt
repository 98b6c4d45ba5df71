/*
 * Renders the tours screen: a top bar with a back arrow, and a body chosen from the view model's
 * current ToursUiState. On first composition it sends LoadTours, then recomposes each time the
 * state flow emits a new value. A ShowingContent state passes through showToursContent and
 * showContentWithTabs into a two-tab row (upcoming and past, each labelled with its count) above a
 * lazy list of tours. Tab clicks and retries go back as ToursUiEvent values through
 * viewModel.onEvent, and the screen holds no state of its own: the selected tab and the listed
 * tours both come from the emitted state.
 */
package com.obdato.tours.presentation.ui.screen

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.belvelix.realtor.common.ui.components.RdcBody2SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.tours.presentation.model.TourUiModel
import com.obdato.tours.presentation.model.events.ToursUiEvent
import com.obdato.tours.presentation.model.states.SectionNavigationState
import com.obdato.tours.presentation.model.states.ToursUiState
import com.obdato.tours.presentation.ui.components.TourItem
import com.obdato.tours.presentation.ui.components.showEmpty
import com.obdato.tours.presentation.ui.components.showError
import com.obdato.tours.presentation.ui.components.showLoading
import com.obdato.tours.presentation.ui.constants.ToursUiConstants
import com.obdato.tours.presentation.vm.ToursViewModel

@Composable
@Suppress(
    "LongParameterList",
    "LongMethod",
    "LambdaParameterInTrailingLambdaPosition",
    "CyclomaticComplexMethod",
)
fun ToursScreen(
    viewModel: ToursViewModel = viewModel(),
    onNavigate: () -> Unit = ::noOpAction,
) {
    // The flow is collected only while the lifecycle is at least STARTED, so the UI can't pick up
    // emissions while it is in the background.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // The Unit key makes this run once per entry into composition, not on every recomposition. If
    // the screen leaves composition and comes back, LoadTours is sent again.
    LaunchedEffect(Unit) {
        viewModel.onEvent(ToursUiEvent.LoadTours)
    }

    // Every non-idle branch applies the Scaffold's paddingValues so its body starts below the top
    // bar. Idle draws nothing. Empty retries with LoadTours, while Error retries with
    // RetryLoadTours, so the view model can tell the two apart.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(
                        onClick = onNavigate,
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
                modifier = Modifier.background(white),
                colors =
                    TopAppBarDefaults.topAppBarColors(
                        containerColor = white,
                    ),
            )
        },
    ) { paddingValues ->
        when (val currentState = currentUiState(uiState)) {
            is ToursUiState.Idle -> Unit
            is ToursUiState.Loading -> showLoading(modifier = Modifier.padding(paddingValues))
            is ToursUiState.ShowingContent ->
                showToursContent(
                    content = currentState,
                    onEvent = { event -> viewModel.onEvent(event) },
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .background(white)
                            .padding(paddingValues),
                )
            is ToursUiState.Empty ->
                showEmpty(onRetry = { viewModel.onEvent(ToursUiEvent.LoadTours) }, modifier = Modifier.padding(paddingValues))
            is ToursUiState.Error ->
                showError(
                    messageRes = stringResource(currentState.messageRes),
                    throwable = currentState.throwable,
                    onRetry = { viewModel.onEvent(ToursUiEvent.RetryLoadTours) },
                    modifier = Modifier.padding(paddingValues),
                )
        }
    }
}

/**
 * Unpacks the ShowingContent fields into separate arguments so the tab layout doesn't depend on
 * the state type.
 */
@Composable
private fun showToursContent(
    content: ToursUiState.ShowingContent,
    onEvent: (ToursUiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    showContentWithTabs(
        sectionNavigation = content.sectionNavigation,
        upcomingToursCount = content.upcomingToursCount,
        pastToursCount = content.pastToursCount,
        currentTours = content.tours,
        onEvent = onEvent,
        modifier = modifier,
    )
}

/**
 * Stacks the tab row above the tour list. The list receives whatever tours the state holds for the
 * selected section.
 */
@Suppress("MultipleEmitters")
@Composable
private fun showContentWithTabs(
    sectionNavigation: SectionNavigationState,
    upcomingToursCount: Int,
    pastToursCount: Int,
    currentTours: List<TourUiModel>,
    onEvent: (ToursUiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // selectedTabIndex drives both the row and the indicator offset. With matchContentSize
        // true and an unspecified width, the indicator spans the selected label's content rather
        // than the whole tab. The empty divider lambda removes the row's default divider.
        PrimaryTabRow(
            selectedTabIndex = sectionNavigation.selectedTabIndex,
            modifier = Modifier.background(color = white),
            containerColor = white,
            indicator = {
                TabRowDefaults.PrimaryIndicator(
                    modifier =
                        Modifier.tabIndicatorOffset(
                            sectionNavigation.selectedTabIndex,
                            matchContentSize = true,
                        ),
                    width = Dp.Unspecified,
                    color = ToursUiConstants.Colors.indicator,
                )
            },
            divider = {},
        ) {
            // The selected flag comes from isUpcomingSelected, separately from selectedTabIndex.
            // The two must agree, or the indicator and the bold label will mark different tabs.
            Tab(
                selected = sectionNavigation.isUpcomingSelected,
                onClick = { onEvent(ToursUiEvent.SelectUpcomingSection) },
                text = {
                    showTextLabel(
                        sectionNavigation.upcomingTitleRes,
                        upcomingToursCount,
                        ToursUiConstants.Colors.tabLabel,
                        sectionNavigation.isUpcomingSelected,
                    )
                },
            )

            // A click only sends SelectPastSection. The list changes only when the view model
            // emits a state with the past tours.
            Tab(
                selected = sectionNavigation.isPastSelected,
                onClick = { onEvent(ToursUiEvent.SelectPastSection) },
                text = {
                    showTextLabel(
                        sectionNavigation.pastTitleRes,
                        pastToursCount,
                        ToursUiConstants.Colors.tabLabel,
                        sectionNavigation.isPastSelected,
                    )
                },
            )
        }

        // Without a key, rows are identified by position, so switching tabs reuses row slots by
        // index.
        showToursList(tours = currentTours)
    }
}

@Composable
private fun showTextLabel(
    @StringRes titleRes: Int,
    count: Int,
    labelColor: Color,
    isSelected: Boolean,
) {
    // The count is passed as a format argument. For example, a title with a number placeholder and
    // a count of 3 shows 3 in the label; a title without a placeholder ignores the count.
    val tabTitle = stringResource(titleRes, count)
    val labelStyle =
        TextStyle(
            letterSpacing = ToursUiConstants.Typography.tabLabelLetterSpacing,
        )

    // Selection changes only the font weight (semibold versus regular). Alignment, letter spacing
    // and color stay the same for both tabs.
    if (isSelected) {
        RdcBody2SemiBoldText(
            text = tabTitle,
            textAlign = TextAlign.Center,
            style = labelStyle,
            color = labelColor,
        )
    } else {
        RdcBody2Text(
            text = tabTitle,
            textAlign = TextAlign.Center,
            style = labelStyle,
            color = labelColor,
        )
    }
}

@Composable
private fun showToursList(tours: List<TourUiModel>) {
    // The list fills the space left under the tab row in the Column, and listPadding insets all
    // rows.
    LazyColumn(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(ToursUiConstants.Layout.listPadding),
    ) {
        // A divider follows every tour, including the last one. An empty list draws no rows and no
        // message.
        items(
            items = tours,
            key = null,
            itemContent = { tour ->
                TourItem(
                    model = tour,
                )
                HorizontalDivider(
                    modifier =
                        Modifier.padding(
                            horizontal = ToursUiConstants.Layout.dividerHorizontalPadding,
                        ),
                    color = MaterialTheme.colorScheme.outlineVariant,
                )
            },
        )
    }

}
/**
 * Default for onNavigate, so the back arrow does nothing unless the caller passes a handler.
 */
private fun noOpAction() {
    // Do nothing
}

/**
 * Reading .value inside composition subscribes the Scaffold content to the state, so each new
 * emission recomposes the when branch.
 */
private fun currentUiState(state: State<ToursUiState>): ToursUiState = state.value
