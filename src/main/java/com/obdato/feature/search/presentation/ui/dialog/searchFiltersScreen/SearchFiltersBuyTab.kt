/*
 * Builds the buy tab of the search filters dialog as one vertically scrolling column of filter
 * sections, in a fixed order from applied filters down to expanded search. State flows in from
 * uiState, mostly through its filterParameters. User actions flow out as SearchFiltersUiEvent
 * through onUiEvent, or as SearchFiltersClickUiEvents through onClickUiEvent. The private helpers
 * at the bottom wrap a single callback value into its matching event, so the layout code never
 * builds event objects itself.
 */
package com.obdato.feature.search.presentation.ui.dialog.searchFiltersScreen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.uimodels.PropertyFilterItemUiModel
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.KeywordSectionModel
import com.obdato.feature.search.presentation.model.events.SearchFiltersClickUiEvents
import com.obdato.feature.search.presentation.model.events.SearchFiltersUiEvent
import com.obdato.feature.search.presentation.model.propertyFeatures.PropertyFeatureButtonLabels
import com.obdato.feature.search.presentation.model.states.SearchFiltersUiState
import com.obdato.feature.search.presentation.ui.component.KeyWordSection
import com.obdato.feature.search.presentation.ui.component.PropertyTypeListGrid
import com.obdato.feature.search.presentation.ui.component.filter.AppliedFiltersPanelSection
import com.obdato.feature.search.presentation.ui.component.filter.CommuteFilter
import com.obdato.feature.search.presentation.ui.component.filter.ExpandSearch
import com.obdato.feature.search.presentation.ui.component.filter.ListingDetailsFilter
import com.obdato.feature.search.presentation.ui.component.filter.PopularFiltersSection
import com.obdato.feature.search.presentation.ui.component.filter.PriceFilter
import com.obdato.feature.search.presentation.ui.component.filter.PropertyDetailsFilter
import com.obdato.feature.search.presentation.ui.component.filter.PropertyFeatures
import com.obdato.feature.search.presentation.ui.component.filter.RoomsFilter
import com.obdato.functional.search_business.domain.model.SearchFilters

@Composable
fun SearchFiltersBuyTab(
    scrollState: ScrollState,
    propertyTypeOptions: List<PropertyFilterItemUiModel>,
    propertyFeaturesLabel: PropertyFeatureButtonLabels,
    uiState: SearchFiltersUiState,
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    onClickUiEvent:(SearchFiltersClickUiEvents) -> Unit
) {
    // Created once; keeps the first onUiEvent it sees.
    val onKeywordRemovedAction: (String) -> Unit = remember {
        { word -> onKeywordRemoved(onUiEvent, word) }
    }

    // Read once per composition, so every section below sees the same filter snapshot.
    val filterParameters = uiState.filterParameters

    // The scroll state is passed in, so the caller owns the scroll position and it outlives
    // recomposition of this tab.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .verticalScroll(scrollState)
    ) {
        AppliedFiltersPanelSection(state = uiState.appliedFiltersPanelState, onEvent = onClickUiEvent)
        if (uiState.isPopularFiltersEnabled) {
            // A null buyFilters or a null flag both read as unchecked, because only an exact true
            // passes the comparison.
            val isNewConstructionChecked = filterParameters.buyFilters?.newConstructionOnly == true

            PopularFiltersSection(
                selected = isNewConstructionChecked,
                onNewConstructionClicked = {
                    onPopularFilterClicked(onUiEvent, filterParameters)
                }
            )
        }

        PriceFilter(
            uiState = uiState,
            onUiEvent = onUiEvent,
        )

        RoomsFilter(
            filterState = filterParameters,
            onUiEvent = onUiEvent
        )

        RdcHeading3Text(
            text = stringResource(R.string.r3),
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 24.dp, bottom = 16.dp),
            testTag = "search_filters_propertyType_header_text"
        )

        // Caps the grid at 500 dp so it has a bounded height inside the vertically scrolling
        // column.
        PropertyTypeListGrid(
            modifier = Modifier
                .heightIn(max = 500.dp)
                .padding(horizontal = 20.dp),
            onSelectionChange = { propertyTypesUpdated ->
                onPropertyTypesChanged(
                    onUiEvent,
                    propertyTypesUpdated
                )
            },
            list = propertyTypeOptions
        )

        // The section is hidden when commonFilters or keywords is null, but an empty list still
        // renders it.
        val keywords: List<String>? = filterParameters.commonFilters?.keywords
        if (keywords != null) {
            KeyWordSection(
                KeywordSectionModel(
                    keywords = keywords,
                    onDismissKeyword = onKeywordRemovedAction
                )
            )
        }

        // filterIsInstance drops any option that is not a String, so only String entries reach the
        // commute picker.
        CommuteFilter(
            search = uiState.filterParameters.commonFilters?.commuteSearchData,
            list = uiState.commuteTimeOptions.filterIsInstance<String>(),
            onClickUiEvent = onClickUiEvent
        )

        // Passes true, so this tab always asks for the extended property details.
        PropertyDetailsFilter(
            showExtendedDetails = true,
            filterState = filterParameters,
            onUiEvent = onUiEvent
        )

        ListingDetailsFilter(
            uiState = uiState,
            onUiEvent = onUiEvent
        )

        // Uses the buy and sold feature labels with rent features turned off; only events leave
        // this section, and no filter state is passed in.
        PropertyFeatures(
            onUiEvent = onUiEvent,
            homeFeatureLabel = propertyFeaturesLabel.buyAndSoldHomeFeatures,
            lotFeatureLabel = propertyFeaturesLabel.buyAndSoldLotFeatures,
            communityFeatureLabel = propertyFeaturesLabel.buyAndSoldCommunityFeatures,
            showRentFeatures = false
        )

        // The radius falls back to 0 when buyAndJustSoldFilters or expandedRadius is null, and
        // isExpanded is always passed as false.
        if (uiState.isExpandedCapable) {
            ExpandSearch(
                isExpanded = false,
                radius = uiState.filterParameters.buyAndJustSoldFilters?.expandedRadius ?: 0,
                onRadiusSelected = { radius ->
                    onRadiusChanged(onUiEvent, radius)
                }
            )
        }
    }
}

/**
 * Wraps the dismissed keyword in an OnKeywordRemoved event; only the remembered lambda in
 * SearchFiltersBuyTab calls it.
 */
private fun onKeywordRemoved(
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    word: String
) {
    onUiEvent(SearchFiltersUiEvent.OnKeywordRemoved(word))
}


/**
 * Sends the selection read from the parameters captured when the section was composed, not a
 * toggled value. For example, if newConstructionOnly is true, the event carries true.
 */
private fun onPopularFilterClicked(
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    filterParameters: SearchFilters
) {
    // This uses the same null-as-false rule as the checkbox state, so the event always matches
    // what the checkbox showed.
    val isSelected = filterParameters.buyFilters?.newConstructionOnly == true
    onUiEvent(SearchFiltersUiEvent.OnPopularFilterClicked(isSelected))
}

/**
 * Forwards the grid's full updated list unchanged inside OnPropertyTypeFilterChanged.
 */
private fun onPropertyTypesChanged(
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    propertyTypesUpdated: List<PropertyFilterItemUiModel>
) {
    onUiEvent(SearchFiltersUiEvent.OnPropertyTypeFilterChanged(propertyTypesUpdated))
}

/**
 * Forwards the chosen radius unchanged inside an OnChangedRadius event.
 */
private fun onRadiusChanged(
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    radius: Int
) {
    onUiEvent(SearchFiltersUiEvent.OnChangedRadius(radius))
}
