/*
 * Builds the rent tab of the search filters: the same vertically scrolling column of sections as
 * the buy tab, minus the listing details section. Filter values arrive in searchFiltersState and
 * changes leave through onUiEvent. The property type grid's changes are routed through a small
 * private helper that wraps them in OnPropertyTypeFilterChanged. No state is held here, and the
 * ScrollState belongs to the caller.
 */
package com.obdato.feature.search.presentation.ui.component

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
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.SearchFiltersUiEvent
import com.obdato.feature.search.presentation.ui.component.filter.CommuteFilter
import com.obdato.feature.search.presentation.ui.component.filter.ExpandSearch
import com.obdato.feature.search.presentation.ui.component.filter.MoveInDateFilter
import com.obdato.feature.search.presentation.ui.component.filter.PriceFilter
import com.obdato.feature.search.presentation.ui.component.filter.PropertyDetailsFilter
import com.obdato.feature.search.presentation.ui.component.filter.PropertyFeatures
import com.obdato.feature.search.presentation.ui.component.filter.RoomsFilter
import com.obdato.functional.search_business.domain.model.SearchFilters

/**
 * Options are read straight from the argument on every recomposition, and grid changes go back out
 * as an event, as on the buy tab. The parameter order differs from the buy tab, so callers should
 * pass arguments by name.
 */
@Composable
fun SearchFiltersRentTab(
    scrollState: ScrollState,
    searchFiltersState: SearchFilters,
    propertyTypeOptions: List<SearchFilterLabel>,
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
) {
    // verticalScroll measures the sections with unbounded height, and the grid below is the only
    // section given a maximum, 500 dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
    ) {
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
        // The grid receives propertyTypeOptions directly, so a new list from the caller shows at
        // once. The grid's updated list is passed on unchanged through the helper at the end of
        // the file.
        PropertyTypeListGrid(
            modifier = Modifier
                .heightIn(max = 500.dp)
                .padding(horizontal = 20.dp),
            propertyTypeOptions = propertyTypeOptions,
            onPropertyTypeFilterChanged = { propertyTypesUpdated ->
                onPropertyTypeFilterChanged(onUiEvent, propertyTypesUpdated)
            }
        )
        // CommuteFilter, PropertyFeatures and ExpandSearch take no arguments, so this tab gives
        // them no filter state or callback.
        CommuteFilter()
        MoveInDateFilter(
            searchFiltersState = searchFiltersState,
            onUiEvent = onUiEvent
        )
        // No showSquareFeetFilter is passed, so the parameter's default applies here, while the
        // buy tab sets it to true.
        PropertyDetailsFilter(
            searchFiltersState = searchFiltersState,
            onUiEvent = onUiEvent
        )
        PropertyFeatures()
        ExpandSearch()
    }
}

/**
 * Wraps the grid's updated list in OnPropertyTypeFilterChanged and sends it through onUiEvent at
 * once, just as the inline lambda does on the buy tab. It keeps no state, so each call sends its
 * own event, including repeated calls with the same list.
 */
private fun onPropertyTypeFilterChanged(
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    propertyTypesUpdated: List<SearchFilterLabel>,
) {
    onUiEvent(SearchFiltersUiEvent.OnPropertyTypeFilterChanged(propertyTypesUpdated))
}
