/*
 * Builds the buy tab of the search filters as one vertically scrolling column of filter sections,
 * drawn top to bottom in call order. Current filter values come in through searchFiltersState.
 * Changes from the sections that receive onUiEvent go back out through that callback, so the tab
 * keeps no filter values of its own. Its only local state is the property type list, held with
 * rememberSaveable, and the scroll position belongs to the caller's ScrollState.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.SearchFiltersUiEvent
import com.obdato.feature.search.presentation.ui.component.filter.CommuteFilter
import com.obdato.feature.search.presentation.ui.component.filter.ExpandSearch
import com.obdato.feature.search.presentation.ui.component.filter.ListingDetailsFilter
import com.obdato.feature.search.presentation.ui.component.filter.MoveInDateFilter
import com.obdato.feature.search.presentation.ui.component.filter.PriceFilter
import com.obdato.feature.search.presentation.ui.component.filter.PropertyDetailsFilter
import com.obdato.feature.search.presentation.ui.component.filter.PropertyFeatures
import com.obdato.feature.search.presentation.ui.component.filter.RoomsFilter
import com.obdato.functional.search_business.domain.model.SearchFilters

@Composable
fun SearchFiltersBuyTab(
    scrollState: ScrollState,
    propertyTypeOptions: List<SearchFilterLabel>,
    searchFiltersState: SearchFilters,
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
) {
    // Options are kept across recreation, and options passed later replace them
    val propertyTypes by rememberSaveable(propertyTypeOptions) {
        // Nothing in this function assigns to this state, so a grid change reaches the grid only
        // when the caller passes a new propertyTypeOptions argument.
        mutableStateOf(propertyTypeOptions)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState),
    ) {
        // Price and rooms read from the same searchFiltersState and report through the same
        // onUiEvent as the later sections.
        PriceFilter(
            searchFiltersState = searchFiltersState,
            onUiEvent = onUiEvent
        )
        RoomsFilter(
            searchFiltersState = searchFiltersState,
            onUiEvent = onUiEvent
        )
        RdcHeading3Text(
            text = stringResource(id = R.string.i0),
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 24.dp, bottom = 16.dp),
        )
        // heightIn caps the grid at 500 dp, which gives it a bounded height inside the vertically
        // scrolling column. Each change goes out as an OnPropertyTypeFilterChanged event carrying
        // the grid's updated list.
        PropertyTypeListGrid(
            modifier = Modifier
                .heightIn(max = 500.dp)
                .padding(horizontal = 20.dp),
            propertyTypeOptions = propertyTypes,
            onPropertyTypeFilterChanged = { propertyTypesUpdated ->
                onUiEvent(SearchFiltersUiEvent.OnPropertyTypeFilterChanged(propertyTypesUpdated))
            }
        )
        // CommuteFilter, ListingDetailsFilter, PropertyFeatures and ExpandSearch get no arguments,
        // so this call gives them neither searchFiltersState nor onUiEvent.
        CommuteFilter()
        MoveInDateFilter(
            searchFiltersState = searchFiltersState,
            onUiEvent = onUiEvent,
        )
        // The square-feet filter is switched on explicitly here, while the rent tab leaves this
        // parameter at its default.
        PropertyDetailsFilter(
            showSquareFeetFilter = true,
            searchFiltersState = searchFiltersState,
            onUiEvent = onUiEvent,
        )
        // ListingDetailsFilter appears only on the buy tab, not on the rent tab.
        ListingDetailsFilter()
        PropertyFeatures()
        ExpandSearch()
    }
}
