/*
 * Renders the sold tab as a vertically scrolling column of filter sections built from one
 * SearchFiltersUiState. It shares the price, rooms, property type, commute and expand search
 * sections with the rent tab. It adds an applied filters panel at the top and extended property
 * details, and has no pet, move-in date or popular filter sections. Value changes go out through
 * onUiEvent via the private helpers below, while the applied filters panel and the commute section
 * report through onClickUiEvent.
 */
package com.obdato.feature.search.presentation.ui.dialog.searchFiltersScreen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.uimodels.PropertyFilterItemUiModel
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.SearchFiltersClickUiEvents
import com.obdato.feature.search.presentation.model.events.SearchFiltersUiEvent
import com.obdato.feature.search.presentation.model.propertyFeatures.PropertyFeatureButtonLabels
import com.obdato.feature.search.presentation.model.states.SearchFiltersUiState
import com.obdato.feature.search.presentation.ui.component.PropertyTypeListGrid

/**
 * Sections always appear in this order: applied filters panel, price, rooms, property type,
 * commute, details, features, then expand search if allowed.
 */
@Composable
fun SearchFiltersSoldTab(
    scrollState: ScrollState,
    uiState: SearchFiltersUiState,
    propertyTypeOptions: List<PropertyFilterItemUiModel>,
    propertyFeaturesLabel: PropertyFeatureButtonLabels,
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    onClickUiEvent: (SearchFiltersClickUiEvents) -> Unit
) {
    val filters = uiState.filterParameters
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState),
    ) {
        // appliedFiltersPanelState is passed directly with no null check, unlike the rent tab's
        // popular filters state, so the panel is always composed.
        com.obdato.feature.search.presentation.ui.component.filter.AppliedFiltersPanelSection(
            state = uiState.appliedFiltersPanelState,
            onEvent = onClickUiEvent,
        )
        com.obdato.feature.search.presentation.ui.component.filter.PriceFilter(uiState, onUiEvent)
        com.obdato.feature.search.presentation.ui.component.filter.RoomsFilter(filters, onUiEvent)
        RdcHeading3Text(
            text = stringResource(R.string.property_type_header),
            modifier =
                Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 24.dp, bottom = 16.dp),
            testTag = "search_filters_propertyType_header_text",
        )
        // Uses the same 500dp height cap and whole-list callback as the rent tab's grid.
        PropertyTypeListGrid(
            modifier =
                Modifier
                    .heightIn(max = 500.dp)
                    .padding(horizontal = 20.dp),
            list = propertyTypeOptions,
        ) { propertyTypes ->
            onSoldPropertyTypesChanged(onUiEvent, propertyTypes)
        }

        val commonFilters = uiState.filterParameters.commonFilters
        // As on the rent tab, non-String commuteTimeOptions entries are dropped before display.
        com.obdato.feature.search.presentation.ui.component.filter.CommuteFilter(
            search = commonFilters?.commuteSearchData,
            list = uiState.commuteTimeOptions.filterIsInstance<String>(),
            onClickUiEvent = onClickUiEvent,
        )
        com.obdato.feature.search.presentation.ui.component.filter.PropertyDetailsFilter(
            showExtendedDetails = true,
            filterState = filters,
            onUiEvent = onUiEvent,
        )
        // Passes the three buy-and-sold feature labels and no rent label, so showRentFeatures
        // keeps whatever default PropertyFeatures declares.
        com.obdato.feature.search.presentation.ui.component.filter.PropertyFeatures(
            onUiEvent = onUiEvent,
            homeFeatureLabel = propertyFeaturesLabel.buyAndSoldHomeFeatures,
            lotFeatureLabel = propertyFeaturesLabel.buyAndSoldLotFeatures,
            communityFeatureLabel = propertyFeaturesLabel.buyAndSoldCommunityFeatures,
        )

        if (uiState.isExpandedCapable) {
            // The radius is read from buyAndJustSoldFilters rather than rentFilters, and it shows
            // 0 when either one is null. isExpanded is not passed, so ExpandSearch uses its own
            // default.
            val expandedRadius = uiState.filterParameters.buyAndJustSoldFilters?.expandedRadius ?: 0
            com.obdato.feature.search.presentation.ui.component.filter
                .ExpandSearch(
                    radius = expandedRadius,
                ) { radius ->
                    onSoldRadiusChanged(onUiEvent, radius)
                }
        }
    }
}

private fun onSoldPropertyTypesChanged(
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    propertyTypesUpdated: List<PropertyFilterItemUiModel>,
) {
    onUiEvent(SearchFiltersUiEvent.OnPropertyTypeFilterChanged(propertyTypesUpdated))
}

/**
 * Sends the same OnChangedRadius event as the rent tab, and the radius is passed through without
 * change.
 */
private fun onSoldRadiusChanged(
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    radius: Int,
) {
    onUiEvent(SearchFiltersUiEvent.OnChangedRadius(radius))
}
