/*
 * Builds a hub screen that asks its view model to initialize, observes the view model's UI state,
 * and shows either a placeholder or a scrolling list of sections. HubSectionContent turns each
 * section into its own composable and converts user actions inside it into HubRootUiEvent values
 * for the caller's onNavigationEvent callback. This screen never navigates itself; it only emits
 * events. The optional myHomeModel is passed unchanged down to the MyHome section.
 */
package com.obdato.hub.presentation.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.myhome.presentation.ui.MyHomeSection
import com.belvelix.myhome.viewmodel.SearchActivityMyHomeViewModel
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.hub.presentation.model.events.HubRootUiEvent
import com.obdato.hub.presentation.model.events.HubUiEvent
import com.obdato.hub.presentation.model.states.HubSection
import com.obdato.hub.presentation.model.states.HubUiState
import com.obdato.hub.presentation.ui.components.tours.ToursSection
import com.obdato.hub.presentation.vm.HubViewModel

@Composable
fun HubPane(
    model: HubViewModel = viewModel(),
    onNavigationEvent: (HubRootUiEvent) -> Unit,
    myHomeModel: SearchActivityMyHomeViewModel? = null,
) {
    // Initialize is sent from inside OneTimeEffect rather than directly in the composable body,
    // which runs again on every recomposition.
    OneTimeEffect {
        model.onEvent(HubUiEvent.Initialize())
    }

    // The flow is collected only while the lifecycle is at least STARTED. Reading state.value
    // inside the content lambda makes that lambda recompose whenever a new state arrives.
    val state = model.uiState.collectAsStateWithLifecycle()

    Scaffold(
        modifier = Modifier
            .safeDrawingPadding()
            .testTag("rmn_hub_base"),
        topBar = {
            Row {
                Text(
                    text = "Home Center"
                )
            }
        },
        content = { padding ->
            when (val uiState = state.value) {
                is HubUiState.Idle -> {
                    // The Scaffold's inner padding is applied here too, so the placeholder is not
                    // drawn under the top bar.
                    Text(
                        text = "Idle",
                        modifier = Modifier.padding(padding)
                    )
                }

                is HubUiState.DisplayingContent -> {
                    // Background comes before padding, so the white colour also fills the area
                    // under the Scaffold's insets. The 28 dp bottom contentPadding leaves
                    // scrollable space after the last section.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = white)
                            .padding(padding)
                            .testTag("rmn_hub_landing_page_content_view"),
                        contentPadding = PaddingValues(bottom = 28.dp),
                        content = {
                            items(
                                uiState.sections.size,
                                contentType = { null }
                            ) {
                                // Items are addressed by index with no keys and one shared content
                                // type, so each row is tied to its position. For sections [Tours,
                                // MyHome], index 0 renders the tours row.
                                HubSectionContent(
                                    section = uiState.sections[it],
                                    onNavigationEvent = onNavigationEvent,
                                    myHomeModel = myHomeModel
                                )
                            }
                        }
                    )
                }
            }
        }
    )
}

/**
 * Maps one section to its composable and turns that section's callbacks into navigation events.
 */
@Composable
private fun HubSectionContent(
    section: HubSection,
    onNavigationEvent: (HubRootUiEvent) -> Unit,
    myHomeModel: SearchActivityMyHomeViewModel? = null
) {
    when (section) {
        is HubSection.Tours -> {
            // Tapping a tour forwards both its tourId and its date in a single
            // NavigateToTourWebView event.
            ToursSection(
                toursState = section.toursState,
                onNavigateToTours = {
                    onNavigationEvent(HubRootUiEvent.NavigateToTours)
                },
                onNavigateToTour = { tour ->
                    onNavigationEvent(HubRootUiEvent.NavigateToTourWebView(tour.tourId, tour.date))
                }
            )
        }
        is HubSection.MyHome -> {
            // myHomeModel may be null here; it is handed to MyHomeSection as-is.
            MyHomeSection(
                onAddressSearchRequested = {
                    onNavigationEvent(HubRootUiEvent.NavigateToAddressSearch)
                },
                searchModel = myHomeModel,
                onMyHomeScreenRequested = { addressSlug ->
                    onNavigationEvent(HubRootUiEvent.NavigateToMyHome(addressSlug))
                }
            )
        }
    }
}
