/*
 * Holds every value the search results screen renders as one immutable snapshot. The fields cover
 * the location text, view mode, result container, filter chips, dialog and bottom-sheet states,
 * saved-search status, property cards, ad banners, the photo carousel and list pagination flags.
 * Every field has a default, so a bare SearchUiState() stands for the startup screen: map view,
 * results Loading, no dialog or bottom sheet, toolbar shown, for-sale status, pagination Idle and
 * SearchManagerState.Startup.
 */
package com.obdato.feature.search.presentation.model.states

import androidx.compose.material3.SnackbarHostState
import com.belvelix.realtor.common.ui.components.uimodels.SrpPhotoCarouselModel
import com.obdato.component.realanswers.domain.model.SrpPayload
import com.obdato.feature.search.presentation.model.ChipModel
import com.obdato.feature.search.presentation.model.FlyAroundLaunchEvent
import com.obdato.feature.search.presentation.vm.CombinedListType
import com.obdato.functional.ads.domain.model.UiAdBanner
import com.obdato.functional.search_business.domain.SearchManagerState
import com.obdato.functional.search_business.domain.model.MultiFamilySearchState
import com.obdato.functional.search_business.domain.model.PropertyCardEventResultState
import com.obdato.functional.search_business.domain.model.SaveSearchStatus
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.saved_listing.states.SavedSearchState
import com.obdato.functional.search_business.domain.model.saved_listing.states.SavedSearchesState
import com.obdato.functional.search_business.property_card.internal.PropertyCardUseCaseResult
import com.obdato.functional.search_business.utils.SearchResultsPageViewMode

/**
 * As a data class, each change is made through copy(), which passes current values forward; so the
 * same SnackbarHostState stays in place across copies, while building a new SearchUiState()
 * creates a fresh one. Generated equality compares every field, including adBannerProvider and
 * flyAroundLaunchEvent, so replacing either yields an unequal state even if the other fields
 * match. searchPropertyStatusMode and the other nullable fields accept null. resultsUpdatedAt
 * starts at 0L and firstPageLoaded at false until some caller sets them.
 */
data class SearchUiState(
    val searchLocationText: String = "",

    val viewMode: SearchResultsPageViewMode = SearchResultsPageViewMode.MAP,

    val searchResultContainerState: SearchResultContainerState = SearchResultContainerState.Loading,

    val filterMenus: List<ChipModel> = emptyList(),

    val dialogState: SearchDialogState = SearchDialogState.None,

    val bottomSheetState: SearchBottomSheetState = SearchBottomSheetState.None,

    val snackbarHostState: SnackbarHostState = SnackbarHostState(),

    val isSearchToolbarVisible: Boolean = true,
    val toolbarHeight: Int = 0,

    val combinedList:  List<CombinedListType> = emptyList(),

    val adBannerProvider: ((Int) -> UiAdBanner?)? = null,

    val savedSearchState: SavedSearchState = SavedSearchState.None,

    val sortOptionLabel: String = "",

    val isSavedSearchEnabled: SaveSearchStatus = SaveSearchStatus.ENABLED,

    val savedSearchesState: SavedSearchesState = SavedSearchesState.Unknown,

    val propertyCardContainer: PropertyCardUseCaseResult = PropertyCardUseCaseResult.Loading,

    val propertyCardEventResultState: PropertyCardEventResultState = PropertyCardEventResultState(),
    val locationPermissionDialogState: LocationPermissionDialogState = LocationPermissionDialogState.None,
    val isFlyAroundAvailable: Boolean = false,
    val searchPropertyStatusMode: SearchPropertyStatus? = SearchPropertyStatus.FOR_SALE,
    val flyAroundLaunchEvent: FlyAroundLaunchEvent? = null,
    val srpPhotoCarouselModel: SrpPhotoCarouselModel? = null,
    val isRmnExperienceEnabled: Boolean = false,
    val shouldLoadAdsForRmn: Boolean = false,
    val showRegistrationGate: Boolean = false,

    val multiFamilySearchState: MultiFamilySearchState = MultiFamilySearchState.Empty,

    val popularFilterMenus: List<ChipModel> = emptyList(),

    val isPopularFiltersVisible: Boolean = false,

    val isRealAnswersEnabled: Boolean = false,

    val srpPayload: SrpPayload? = null,

    val isListSrpPaginationEnabled: Boolean = false,
    val srpPaginationState: SrpPaginationState = SrpPaginationState.Idle,
    val isTrueEndOfSrpList: Boolean = false,
    val isPaginationLoading: Boolean = false,
    val hasLoggedEndOfResultsImpression: Boolean = false,
    val results: SearchManagerState = SearchManagerState.Startup,
    val resultsUpdatedAt: Long = 0L,
    val firstPageLoaded: Boolean = false,
)
