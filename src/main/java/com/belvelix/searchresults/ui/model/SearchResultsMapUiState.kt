/*
 * Gathers what the search results map shows into one immutable data class whose fields all have
 * defaults. A constructor call with no arguments gives zoom 5.0, a centre at 0,0, both container
 * states Loading, empty lists, no tooltip and index 0. A changed state can be built with copy,
 * which keeps every field not named.
 */
package com.belvelix.searchresults.ui.model

import androidx.compose.material3.SnackbarHostState
import com.belvelix.realtor.rdc_marketing.marketingCommsService.model.PromotableTooltip
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.google.android.gms.maps.model.LatLng
import com.obdato.functional.property_business.contacted_properties.domain.model.ContactedListing
import com.obdato.functional.property_business.saved_listings.domain.model.SavedListing
import com.obdato.functional.search_business.domain.model.CommuteSearch
import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType
import com.obdato.functional.search_business.domain.model.SaveSearchStatus
import com.obdato.functional.search_business.domain.model.School
import com.obdato.functional.search_business.domain.model.SchoolDistrict
import com.obdato.functional.search_business.domain.model.SearchLocationMode
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus

/**
 * Zoom for a fresh state; it is private, so other files see it only through the mapZoomLevel
 * default.
 */
private const val DEFAULT_MAP_ZOOM_LEVEL = 5.0

/**
 * Public, so code outside this file can use the same latitude 0, longitude 0 point that
 * mapCoordinate starts with.
 */
val DEFAULT_MAP_COORDINATE = LatLng(0.0, 0.0)

/**
 * The SnackbarHostState default runs on each construction that omits it, so every such instance
 * gets its own host, while copy passes the existing one along. searchInputBoundaries and
 * searchAreaType start as null, not as empty values.
 */
data class SearchResultsMapUiState(
    val mapZoomLevel: Double = DEFAULT_MAP_ZOOM_LEVEL,
    val mapCoordinate: LatLng = DEFAULT_MAP_COORDINATE,
    val searchResultMapContainerState: SearchResultMapContainerState =
        SearchResultMapContainerState.Loading,
    val propertySearchResultMapContainerState: SearchResultMapContainerState =
        SearchResultMapContainerState.Loading,
    val searchResultsPropertiesSaved: List<SavedListing> = emptyList(),
    val searchResultsPropertiesContacted: List<ContactedListing> = emptyList(),
    val searchPropertyStatusMode: SearchPropertyStatus? = null,
    val searchLocationMode: SearchLocationMode = SearchLocationMode.Autocomplete,
    val miniCardBottomSheetState: MapMiniCardBottomSheetState = MapMiniCardBottomSheetState.Initial,
    val schools: List<School> = emptyList(),
    val schoolDistricts: List<SchoolDistrict> = emptyList(),
    val mapPinState: MapPinState = MapPinState.Initial,
    val isSavedSearchEnabled: SaveSearchStatus = SaveSearchStatus.ENABLED,
    val snackBarHostState: SnackbarHostState = SnackbarHostState(),
    val searchInputBoundaries: List<LatLong>? = null,
    val searchAreaType: LocationSuggestionAreaType? = null,
    val commuteData: CommuteSearch? = null,
    val savedListingsCount: Int = 0,
    val mapPropertyDataList: List<SearchProperty> = emptyList(),
    val selectedPropertyIndex: Int = 0,
    val activeTooltip: PromotableTooltip? = null,
)
