/*
 * Renders the rent tab of the search filters dialog as one vertically scrolling column of filter
 * sections, all read from a single SearchFiltersUiState snapshot. Each section reports user
 * changes upward. The private helpers below wrap raw values (pet toggles, property type lists,
 * radius, popular filter clicks) into SearchFiltersUiEvent instances passed to onUiEvent, while
 * the commute section reports through onClickUiEvent instead. The composable keeps no state of its
 * own, so what it shows changes only when the caller supplies a new uiState after handling an
 * event.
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
import com.belvelix.realtor.common.ui.components.SectionPetFriendlyComponent
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.SearchFiltersClickUiEvents
import com.obdato.feature.search.presentation.model.events.SearchFiltersUiEvent
import com.obdato.feature.search.presentation.model.filterScreen.ListingDetailsSwitchItems
import com.obdato.feature.search.presentation.model.propertyFeatures.PropertyFeatureButtonLabels
import com.obdato.feature.search.presentation.model.states.SearchFiltersUiState
import com.obdato.feature.search.presentation.ui.component.PropertyTypeListGrid
import com.obdato.feature.search.presentation.ui.component.filter.PopularFilterType
import com.obdato.feature.search.presentation.ui.component.filter.RentalsPopularFiltersEvent

/**
 * Sections always appear in this order: price, rooms, popular filters if present, property type,
 * move-in date, pets, commute, details, features, then expand search if allowed. The scroll
 * position is held in the caller's scrollState, not here.
 */
@Composable
fun SearchFiltersRentTab(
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
        com.obdato.feature.search.presentation.ui.component.filter.PriceFilter(uiState, onUiEvent)
        com.obdato.feature.search.presentation.ui.component.filter.RoomsFilter(filters, onUiEvent)

        // When rentalsPopularFiltersState is null the whole popular filters section is skipped,
        // with no placeholder in its place.
        uiState.rentalsPopularFiltersState
            ?.let { popularFiltersState ->
                com.obdato.feature.search.presentation.ui.component.filter
                    .RentalsPopularFiltersSection(
                        state = popularFiltersState,
                    ) { event -> handlePopularFilterEvent(onUiEvent, event) }
            }

        RdcHeading3Text(
            text = stringResource(R.string.property_type_header),
            modifier =
                Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 24.dp, bottom = 16.dp),
            testTag = "search_filters_propertyType_header_text",
        )
        // The grid's height is capped at 500dp inside the scrolling column. Its callback receives
        // the updated list of options, which is forwarded whole rather than as a single toggled
        // item.
        PropertyTypeListGrid(
            modifier =
                Modifier
                    .heightIn(max = 500.dp)
                    .padding(horizontal = 20.dp),
            list = propertyTypeOptions,
        ) { propertyTypes ->
            onRentPropertyTypesChanged(onUiEvent, propertyTypes)
        }
        com.obdato.feature.search.presentation.ui.component.filter.MoveInDateFilter(filters, onUiEvent)

        val rentFilters = uiState.filterParameters.rentFilters
        // If rentFilters is null, both checkboxes show as unchecked (false) rather than being
        // hidden.
        SectionPetFriendlyComponent(
            catsOk = rentFilters?.areCatsAllowed ?: false,
            dogsOk = rentFilters?.areDogAllowed ?: false,
            onCatsOkChange = { isCatChecked -> onRentCatAllowedChanged(onUiEvent, isCatChecked) },
            onDogsOkChange = { isDogChecked -> onRentDogAllowedChanged(onUiEvent, isDogChecked) },
        )

        val commonFilters = uiState.filterParameters.commonFilters
        // filterIsInstance<String>() drops any commuteTimeOptions entries that are not Strings
        // before they reach the commute section.
        com.obdato.feature.search.presentation.ui.component.filter.CommuteFilter(
            search = commonFilters?.commuteSearchData,
            list = uiState.commuteTimeOptions.filterIsInstance<String>(),
            onClickUiEvent = onClickUiEvent,
        )

        // find returns the first switch item of type TOURS_3D, or null if there is none, and that
        // null is passed straight on to the details component.
        val tours3DSwitch =
            uiState.switchItems.find { switchItem -> switchItem.type == ListingDetailsSwitchItems.TOURS_3D }

        com.obdato.feature.search.presentation.ui.component.filter.RentPropertyDetailsFilterComponent(
            filterState = filters,
            onUiEvent = onUiEvent,
            item = tours3DSwitch,
        )
        // Only the rent feature label is given, with showRentFeatures set to true. The sold tab
        // instead passes home, lot and community labels.
        com.obdato.feature.search.presentation.ui.component.filter.PropertyFeatures(
            onUiEvent = onUiEvent,
            rentFeatureLabel = propertyFeaturesLabel.rentFeatures,
            showRentFeatures = true,
        )

        if (uiState.isExpandedCapable) {
            // A null rentFilters or a null expandedRadius shows a radius of 0. Unlike the sold
            // tab, isExpanded is always passed as true here.
            val expandedRadius = uiState.filterParameters.rentFilters?.expandedRadius ?: 0
            com.obdato.feature.search.presentation.ui.component.filter
                .ExpandSearch(
                    isExpanded = true,
                    radius = expandedRadius,
                ) { radius ->
                    onRentRadiusChanged(onUiEvent, radius)
                }
        }
    }
}

/**
 * Maps each popular filter click to an event with no parameters, chosen by filter type. For
 * example, PET_FRIENDLY becomes OnPetFriendlyClicked. A new PopularFilterType value needs its own
 * branch here before clicks on it are forwarded.
 */
private fun handlePopularFilterEvent(
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    event: RentalsPopularFiltersEvent,
) {
    when (event) {
        is RentalsPopularFiltersEvent.OnFilterClicked -> when (event.filterType) {
            PopularFilterType.PET_FRIENDLY -> onUiEvent(SearchFiltersUiEvent.OnPetFriendlyClicked)
            PopularFilterType.RENT_SPECIALS -> onUiEvent(SearchFiltersUiEvent.OnRentSpecialsClicked)
            PopularFilterType.APPLY_NOW -> onUiEvent(SearchFiltersUiEvent.OnApplyNowClicked)
        }
    }
}

/**
 * Sends the same OnPropertyTypeFilterChanged event as the sold tab, so the event itself does not
 * say which tab it came from.
 */
private fun onRentPropertyTypesChanged(
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    propertyTypesUpdated: List<PropertyFilterItemUiModel>,
) {
    onUiEvent(SearchFiltersUiEvent.OnPropertyTypeFilterChanged(propertyTypesUpdated))
}

private fun onRentCatAllowedChanged(
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    isCatAllowed: Boolean,
) {
    onUiEvent(SearchFiltersUiEvent.OnChangeIsCatAllowed(isCatAllowed))
}

private fun onRentDogAllowedChanged(
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    isDogAllowed: Boolean,
) {
    onUiEvent(SearchFiltersUiEvent.OnChangeIsDogAllowed(isDogAllowed))
}

/**
 * The radius is forwarded unchanged as OnChangedRadius, the same event the sold tab sends.
 */
private fun onRentRadiusChanged(
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    radius: Int,
) {
    onUiEvent(SearchFiltersUiEvent.OnChangedRadius(radius))
}
