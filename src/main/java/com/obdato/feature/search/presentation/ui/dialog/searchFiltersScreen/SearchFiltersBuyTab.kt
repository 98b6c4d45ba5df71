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
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.KeywordSectionModel
import com.obdato.feature.search.presentation.model.events.SearchFiltersUiEvent
import com.obdato.feature.search.presentation.model.propertyFeatures.PropertyFeatureButtonLabels
import com.obdato.feature.search.presentation.model.states.SearchFiltersUiState
import com.obdato.feature.search.presentation.ui.component.KeyWordSection
import com.obdato.feature.search.presentation.ui.component.PropertyTypeListGrid
import com.obdato.feature.search.presentation.ui.component.filter.appliedFiltersPanelSection
import com.obdato.feature.search.presentation.ui.component.filter.CommuteFilter
import com.obdato.feature.search.presentation.ui.component.filter.ExpandSearch
import com.obdato.feature.search.presentation.ui.component.filter.ListingDetailsFilter
import com.obdato.feature.search.presentation.ui.component.filter.PopularFiltersSection
import com.obdato.feature.search.presentation.ui.component.filter.PriceFilter
import com.obdato.feature.search.presentation.ui.component.filter.PropertyDetailsFilter
import com.obdato.feature.search.presentation.ui.component.filter.propertyFeatures
import com.obdato.feature.search.presentation.ui.component.filter.RoomsFilter
import com.obdato.functional.search_business.domain.model.SearchFilters

/**
 * Lays out every buy filter in one vertically scrolling column. The applied-filters panel and the
 * commute filter send their events through onClickUiEvent; every other section uses onUiEvent.
 */
@Composable
fun SearchFiltersBuyTab(
    scrollState: ScrollState,
    propertyTypeOptions: List<PropertyType>,
    propertyFeaturesLabel: PropertyFeatureButtonLabels,
    uiState: SearchFiltersUiState,
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    onClickUiEvent:(SearchFiltersUiEvent) -> Unit
) {
    // Created once; keeps the first onUiEvent it sees.
    val onKeywordRemovedAction: (String) -> Unit = remember {
        { word -> onKeywordRemoved(onUiEvent, word) }
    }

    val filterParameters = uiState.filterParameters

    Column(
        modifier = Modifier
            .fillMaxHeight()
            .verticalScroll(scrollState)
    ) {
        appliedFiltersPanelSection(state = uiState.appliedFiltersPanelState, onUiEvent = onClickUiEvent)
        if (uiState.isPopularFiltersEnabled) {
            // A missing buyFilters object or a null flag both count as unchecked.
            val isNewConstructionChecked = filterParameters.buyFilters?.newConstructionOnly == true

            PopularFiltersSection(
                isSelected = isNewConstructionChecked,
                onClick = {
                    onPopularFilterClicked(onUiEvent, filterParameters)
                }
            )
        }

        PriceFilter(
            uiState = uiState,
            onUiEvent = onUiEvent,
            isListingSearch = false
        )

        RoomsFilter(
            filterParameters = filterParameters,
            onUiEvent = onUiEvent
        )

        RdcHeading3Text(
            text = stringResource(R.string.r3),
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 24.dp, bottom = 16.dp),
            testTag = "search_filters_propertyType_header_text"
        )

        // The parent column scrolls vertically, so it passes the grid no height bound. This cap of
        // 500dp gives the grid a finite maximum height.
        PropertyTypeListGrid(
            modifier = Modifier
                .heightIn(max = 500.dp)
                .padding(horizontal = 20.dp),
            onPropertyTypesChanged = { propertyTypesUpdated ->
                onPropertyTypesChanged(
                    onUiEvent,
                    propertyTypesUpdated
                )
            },
            propertyTypeOptions = propertyTypeOptions
        )

        // A null list hides the whole keyword section. An empty list still renders it, with no
        // keywords.
        val keywords: List<String>? = filterParameters.commonFilters?.keywords
        if (keywords != null) {
            KeyWordSection(
                KeywordSectionModel(
                    keywords = keywords,
                    onRemoved = onKeywordRemovedAction
                )
            )
        }

        CommuteFilter(
            commuteSearchData = uiState.filterParameters.commonFilters?.commuteSearchData,
            commuteTimeOptions = uiState.commuteTimeOptions,
            onUiEvent = onClickUiEvent
        )

        PropertyDetailsFilter(
            isListingSearch = true,
            filterParameters = filterParameters,
            onUiEvent = onUiEvent
        )

        ListingDetailsFilter(
            uiState = uiState,
            onUiEvent = onUiEvent
        )

        propertyFeatures(
            onUiEvent = onUiEvent,
            homeFeatures = propertyFeaturesLabel.buyAndSoldHomeFeatures,
            lotFeatures = propertyFeaturesLabel.buyAndSoldLotFeatures,
            communityFeatures = propertyFeaturesLabel.buyAndSoldCommunityFeatures,
            rentAdditionalFeatures = null,
            isRentSearch = false
        )

        // When buyAndJustSoldFilters or its expandedRadius is null, the control receives 0 as its
        // radius.
        if (uiState.isExpandedCapable) {
            ExpandSearch(
                isRentSearch = false,
                radius = uiState.filterParameters.buyAndJustSoldFilters?.expandedRadius ?: 0,
                onRadiusChanged = { radius ->
                    onRadiusChanged(onUiEvent, radius)
                }
            )
        }
    }
}

private fun onKeywordRemoved(
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    word: String
) {
    onUiEvent(SearchFiltersUiEvent.OnKeywordRemoved(word))
}


/**
 * Checks the flag again at click time, reading from the filterParameters captured when the lambda
 * was created.
 */
private fun onPopularFilterClicked(
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    filterParameters: SearchFilters
) {
    // Sends the current selection, not the toggled one. Whoever handles OnPopularFilterClicked
    // works out the new value; a null flag is reported as false.
    val isSelected = filterParameters.buyFilters?.newConstructionOnly == true
    onUiEvent(SearchFiltersUiEvent.OnPopularFilterClicked(isSelected))
}

private fun onPropertyTypesChanged(
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    propertyTypesUpdated: List<PropertyType>
) {
    onUiEvent(SearchFiltersUiEvent.OnPropertyTypeFilterChanged(propertyTypesUpdated))
}

private fun onRadiusChanged(
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    radius: Int
) {
    onUiEvent(SearchFiltersUiEvent.OnChangedRadius(radius))
}
