/*
 * Keeps the working copy of the search filters for the filters screen and folds every UI, dialog
 * and click event into it. Edits go through the updateCommon, updateBuy and updateRent helpers, or
 * straight to updateFiltersState. That method stores the new SearchFilters, rebuilds the
 * listing-detail switches and feature button labels, and starts a preview count guarded by a
 * request counter. initialize fills the property type lists and commute options and resyncs with
 * the search manager, whose filters change only through applyFilters. updatePropertyTypesStatic is
 * the one writer that sets filterParameters without that refresh.
 */
package com.obdato.feature.search.presentation.vm

import androidx.lifecycle.ViewModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyFilterItemUiModel
import com.belvelix.realtor_core.extensions.launchInViewModelScope
import com.obdato.feature.search.domain.extension.isNoneSelected
import com.obdato.feature.search.domain.mapper.PropertyTypeMapper
import com.obdato.feature.search.domain.usecase.GetFiltersTabBarConfigUseCase
import com.obdato.feature.search.domain.usecase.GetFiltersTabBarSelectedUseCase
import com.obdato.feature.search.domain.usecase.GetListListingDetails
import com.obdato.feature.search.presentation.model.SwitchItem
import com.obdato.feature.search.presentation.model.events.SearchFilterOptionsUiEvent
import com.obdato.feature.search.presentation.model.filterScreen.DaysOnRdcItems
import com.obdato.feature.search.presentation.model.filterScreen.HomeAgeItems
import com.obdato.feature.search.presentation.model.filterScreen.ListingDetailsSwitchItems
import com.obdato.feature.search.presentation.model.filterScreen.LotSizeItems
import com.obdato.feature.search.presentation.model.events.SearchFiltersClickUiEvents
import com.obdato.feature.search.presentation.model.events.SearchFiltersDialogEvent
import com.obdato.feature.search.presentation.model.events.SearchFiltersUiEvent
import com.obdato.feature.search.presentation.model.propertyFeatures.CommunityFeatures
import com.obdato.feature.search.presentation.model.propertyFeatures.HomeFeatures
import com.obdato.feature.search.presentation.model.propertyFeatures.LotFeatures
import com.obdato.feature.search.presentation.model.propertyFeatures.PropertyFeatureButtonLabels
import com.obdato.feature.search.presentation.model.propertyFeatures.PropertyFeatureType
import com.obdato.feature.search.presentation.model.propertyFeatures.RentFeatures
import com.obdato.feature.search.presentation.model.states.SearchFiltersDialogState
import com.obdato.feature.search.presentation.model.states.SearchFiltersUiState
import com.obdato.feature.search.presentation.util.applySwitchItem
import com.obdato.feature.search.presentation.util.getSwitchItemValue
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.extension.withFilters
import com.obdato.functional.search_business.domain.model.CommunityPropertyFeatures
import com.obdato.functional.search_business.domain.model.HomePropertyFeatures
import com.obdato.functional.search_business.domain.model.LotPropertyFeatures
import com.obdato.functional.search_business.domain.model.PriceRangeResult
import com.obdato.functional.search_business.domain.model.SaveSearchStatus
import com.obdato.functional.search_business.domain.model.SearchBuyAndJustSoldFilters
import com.obdato.functional.search_business.domain.model.SearchBuyFilters
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchPropertyType
import com.obdato.functional.search_business.domain.model.SearchRentFilters
import com.obdato.functional.search_business.domain.model.commute.CommuteTimeOptions
import com.obdato.functional.search_business.domain.model.saved_listing.states.SavedSearchState
import com.obdato.functional.search_business.domain.usecase.GetSearchResultCountUseCase
import com.obdato.functional.search_business.domain.usecase.PriceRangeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The filters dialog edits its own copy of the search manager's filters; only apply hands them
 * back to the search manager. Every edit refreshes the preview count.
 */
@HiltViewModel
internal class SearchFiltersViewModel @Inject constructor(
    private val searchManager: SearchManager,
    private val searchResultCountUseCase: GetSearchResultCountUseCase,
    private val priceRangeUseCase: PriceRangeUseCase,
    private val getFiltersTabBarConfig: GetFiltersTabBarConfigUseCase,
    private val getFiltersTabBarSelected: GetFiltersTabBarSelectedUseCase,
    private val getListListingDetails: GetListListingDetails,
    private val mapperPropertyType: PropertyTypeMapper,
) : ViewModel() {

    /**
     * Built at construction from the tab config and the search manager's current filters; a null
     * status mode selects the for-sale tab. Switches, labels and property type lists are not
     * filled here; initialize fills them.
     */
    internal val mutableUiState = MutableStateFlow(
        getFiltersTabBarConfig().let { config ->
            val filters = searchManager.state.value.filters
            SearchFiltersUiState(
                tabBarConfig = config,
                tabItemSelection = getFiltersTabBarSelected.select(
                    config.tabs,
                    filters.searchPropertyStatusMode ?: SearchPropertyStatus.FOR_SALE,
                ),
                filterParameters = filters,
            )
        }
    )
    /**
     * Read-only view for the screen to collect.
     */
    val uiState: StateFlow<SearchFiltersUiState> = mutableUiState.asStateFlow()

    /**
     * Re-reads the search manager's filters, which may have changed since construction, and
     * recomputes the tab. It builds both property type lists from the same selected server keys
     * and lists the commute time names in enum order. updateFiltersState then stores the filters
     * and starts the first preview count.
     */
    fun initialize() {
        val filters = searchManager.state.value.filters
        // A null property type list becomes empty, so no item starts out selected.
        val selected = filters.commonFilters?.propertyType.orEmpty().map { it.serverKey }
        mutableUiState.update {
            it.copy(
                tabItemSelection = getFiltersTabBarSelected.select(
                    it.tabBarConfig.tabs,
                    filters.searchPropertyStatusMode ?: SearchPropertyStatus.FOR_SALE,
                ),
                propertyTypesCommon = mapperPropertyType.buildPropertyFilterItems(SearchPropertyStatus.FOR_SALE, selected),
                propertyTypesRent = mapperPropertyType.buildPropertyFilterItems(SearchPropertyStatus.FOR_RENT, selected),
                commuteTimeOptions = CommuteTimeOptions.entries.map { option -> option.filterDisplayName },
            )
        }
        updateFiltersState(filters)
    }

    fun dispatchEvent(uiEvent: SearchFiltersUiEvent) {
        // filters is read once here; the update helpers read uiState again when they run, and
        // within one event both see the same value.
        val filters = uiState.value.filterParameters
        when (uiEvent) {
            is SearchFiltersUiEvent.OnFilterDialogDismissed -> onDismissed(uiEvent.onDismissRequest)
            is SearchFiltersUiEvent.OnApplyFiltersClicked -> applyFilters()
            is SearchFiltersUiEvent.OnResetFiltersClicked ->
                updateFiltersState(SearchFilters.createDefault(filters.searchPropertyStatusMode))
            is SearchFiltersUiEvent.OnPropertyTypeFilterChanged -> onPropertyTypesChanged(uiEvent.propertyType)
            is SearchFiltersUiEvent.OnFilterRangeOptionChanged -> onRangeOptionChanged(uiEvent.filterEvent)
            is SearchFiltersUiEvent.OnPetFriendlyClicked -> updateRent {
                // Pet friendly counts as on only when both cats and dogs are true. For example,
                // cats true and dogs null reads as off, so the click sets both to true; a second
                // click then sets both to null.
                val petFriendly = it.areCatsAllowed == true && it.areDogAllowed == true
                it.copy(areCatsAllowed = if (petFriendly) null else true, areDogAllowed = if (petFriendly) null else true)
            }
            is SearchFiltersUiEvent.OnRentSpecialsClicked -> updateRent {
                // Toggles store null, not false, when switched off; acceptsApplications below
                // works the same way.
                it.copy(hasSpecials = if (it.hasSpecials == true) null else true)
            }
            is SearchFiltersUiEvent.OnApplyNowClicked -> updateRent {
                it.copy(acceptsApplications = if (it.acceptsApplications == true) null else true)
            }
            is SearchFiltersUiEvent.OnFiltersTabChanged -> updateTabSelection(uiEvent.filtersTabItem, this)
            is SearchFiltersUiEvent.OnKeywordRemoved -> updateCommon {
                // A null keyword collection stays null; otherwise the removed word is subtracted
                // from it.
                it.copy(keywords = it.keywords?.minus(uiEvent.word))
            }
            // The event holds the state from before the click, so the new value is its opposite.
            is SearchFiltersUiEvent.OnPopularFilterClicked -> updateBuy {
                it.copy(newConstructionOnly = if (uiEvent.isSelectedBeforeClick) null else true)
            }
            is SearchFiltersUiEvent.OnListingDetailSwitchChanged ->
                updateFiltersState(uiEvent.switchItem.type.applySwitchItem(filters))
            is SearchFiltersUiEvent.OnFeaturesClicked -> onFeaturesClicked(uiEvent.propertyFeatureType)
            is SearchFiltersUiEvent.OnChangeDaysOnRealtor -> updateBuy { buy ->
                buy.copy(daysOnRealtor = DaysOnRdcItems.entries.find { it.stringValue == uiEvent.daysOnRealtor }?.intDay)
            }
            is SearchFiltersUiEvent.OnChangeIsDogAllowed -> updateRent { it.copy(areDogAllowed = uiEvent.isDogAllowed) }
            is SearchFiltersUiEvent.OnChangeIsCatAllowed -> updateRent { it.copy(areCatsAllowed = uiEvent.isCatAllowed) }
            // Rent keeps its radius with the rent filters; buy and sold with theirs.
            is SearchFiltersUiEvent.OnChangedRadius -> if (filters.searchPropertyStatusMode == SearchPropertyStatus.FOR_RENT) {
                updateRent { it.copy(expandedRadius = uiEvent.radius) }
            } else {
                // The buy and sold radius lives in buyAndJustSoldFilters, which updateBuy does not
                // touch, so the copy is made here, starting from a default section when it is
                // null.
                updateFiltersState(
                    filters.copy(
                        buyAndJustSoldFilters = (filters.buyAndJustSoldFilters ?: SearchBuyAndJustSoldFilters())
                            .copy(expandedRadius = uiEvent.radius),
                    )
                )
            }
            is SearchFiltersUiEvent.OnFilterChanged -> updateFiltersState(uiEvent.filter)
            is SearchFiltersUiEvent.OnMinPriceChanged -> onPriceChanged(uiEvent.minPrice, filters.commonFilters?.priceMax, true)
            is SearchFiltersUiEvent.OnMaxPriceChanged -> onPriceChanged(filters.commonFilters?.priceMin, uiEvent.maxPrice, false)
        }
    }

    /**
     * Dialog results. The branches that close the dialog do so before acting, and the filter
     * updates that follow leave dialogState alone.
     */
    fun dispatchEvent(dialogEvent: SearchFiltersDialogEvent) {
        when (dialogEvent) {
            is SearchFiltersDialogEvent.OnApplyFiltersClicked -> applyFilters()
            is SearchFiltersDialogEvent.OnFilterDialogDismissed -> {
                // The state closes first, then the caller's dismiss callback runs, so the screen
                // leaves with no dialog still set.
                closeDialog()
                dialogEvent.onDismissRequest()
            }
            is SearchFiltersDialogEvent.OnDialogDismissed,
            is SearchFiltersDialogEvent.OnPropertyFeaturesChanged -> closeDialog()
            is SearchFiltersDialogEvent.OnCommuteFilterApplied -> {
                closeDialog()
                // Storing the commute data goes through updateCommon, so the preview count
                // refreshes along with it.
                updateCommon { it.copy(commuteSearchData = dialogEvent.commuteFilter) }
            }
            is SearchFiltersDialogEvent.OnFilterChanged -> updateFiltersState(dialogEvent.filter)
        }
    }

    fun dispatchEvent(clickEvent: SearchFiltersClickUiEvents) {
        when (clickEvent) {
            is SearchFiltersClickUiEvents.OnSaveSearchClicked -> saveSearch()
            is SearchFiltersClickUiEvents.OnClearCommuteFilterClicked -> updateCommon { it.copy(commuteSearchData = null) }
            is SearchFiltersClickUiEvents.OnCommuteAutocompleteOptionClicked ->
                mutableUiState.update { it.copy(dialogState = SearchFiltersDialogState.CommuteFiltersDialog) }
            is SearchFiltersClickUiEvents.OnCommuteTimeOptionClicked -> updateCommon { common ->
                val option = CommuteTimeOptions.entries.firstOrNull { it.filterDisplayName == clickEvent.timeOption }
                common.copy(commuteSearchData = option?.let { common.commuteSearchData?.copy(selectedTimeOption = it) } ?: common.commuteSearchData)
            }
            is SearchFiltersClickUiEvents.OnCommuteTrafficClicked -> updateCommon {
                // Without commute data, ?.copy gives null, so the traffic choice is dropped and
                // commuteSearchData stays null.
                it.copy(commuteSearchData = it.commuteSearchData?.copy(isTrafficIncluded = clickEvent.withTraffic))
            }
            is SearchFiltersClickUiEvents.AppliedFiltersPanelEvent.DismissAppliedChip -> mutableUiState.update {
                // Removes the chip from the applied-filters panel only; filterParameters and the
                // preview count are left as they were.
                it.copy(appliedFiltersPanelState = it.appliedFiltersPanelState.copy(chips = it.appliedFiltersPanelState.chips - clickEvent.chip))
            }
        }
    }

    /**
     * Writes the selected property types straight into filterParameters, building a default common
     * section if there is none. Unlike onPropertyTypesChanged, it skips updateFiltersState, so
     * labels, switches and the preview count are not refreshed and neither property type list is
     * stored. Items that are not PropertyFilterItemUiModel are ignored.
     */
    fun updatePropertyTypesStatic(propertyTypes: List<Any>) {
        val selected = propertyTypes.filterIsInstance<PropertyFilterItemUiModel>()
        mutableUiState.update {
            it.copy(
                filterParameters = it.filterParameters.copy(
                    commonFilters = (it.filterParameters.commonFilters ?: SearchFiltersCommon())
                        .copy(propertyType = toSelectedPropertyTypes(selected)),
                ),
            )
        }
    }

    /**
     * The refresh point for an edited SearchFilters. Switches follow the order of
     * getListListingDetails, and a null switch value shows as unchecked.
     */
    fun updateFiltersState(filters: SearchFilters) {
        val switchItems = getListListingDetails.invoke().map { item ->
            SwitchItem(
                type = item,
                labelStringId = item.stringId,
                textTestTag = item.textTestTag,
                switchTestTag = item.switchTestTag,
                isChecked = item.getSwitchItemValue(filters.buyFilters, filters.buyAndRentFilters) ?: false,
            )
        }
        mutableUiState.update {
            it.copy(
                filterParameters = filters,
                propertyFeaturesLabel = featureLabels(filters),
                switchItems = switchItems,
                // The price section shows the builder promotions switch; the listing details list skips it.
                builderPromotionItem = switchItems.find { item -> item.type == ListingDetailsSwitchItems.BUILDER_PROMOTIONS },
            )
        }
        // Runs after the state update because buildSearchInput reads
        // uiState.value.filterParameters; counting first would send the old filters.
        updatePreviewCount()
    }

    /**
     * Each features button names the features chosen in its group, or keeps its default when none is.
     */
    private fun featureLabels(filters: SearchFilters): PropertyFeatureButtonLabels {
        // The buy and sold labels read buyAndJustSoldFilters and keep only items of the matching
        // feature type. The rent label joins home names, then community names, into one text.
        val defaults = PropertyFeatureButtonLabels()
        val buy = filters.buyAndJustSoldFilters
        val rent = filters.rentFilters
        // Null or empty names give the default; otherwise the names are joined, so ["A", "B"]
        // becomes "A, B".
        fun label(names: List<String>?, default: String) = names?.takeIf { it.isNotEmpty() }?.joinToString(", ") ?: default
        return PropertyFeatureButtonLabels(
            rentFeatures = label(
                RentFeatures.getHomeFeatureNames(rent?.homePropertyFeatures).orEmpty() +
                    RentFeatures.getCommunityFeatureNames(rent?.communityPropertyFeatures).orEmpty(),
                defaults.rentFeatures,
            ),
            buyAndSoldHomeFeatures = label(
                HomeFeatures.toLabels(buy?.homeFeatures?.filterIsInstance<HomePropertyFeatures>()),
                defaults.buyAndSoldHomeFeatures,
            ),
            buyAndSoldLotFeatures = label(
                LotFeatures.getNamesForFeatures(buy?.lotFeatures?.filterIsInstance<LotPropertyFeatures>()),
                defaults.buyAndSoldLotFeatures,
            ),
            buyAndSoldCommunityFeatures = label(
                CommunityFeatures.toLabels(buy?.communityFeatures?.filterIsInstance<CommunityPropertyFeatures>()),
                defaults.buyAndSoldCommunityFeatures,
            ),
        )
    }

    /**
     * Combines the search manager's current state with this screen's unapplied filters; the
     * manager itself is not changed.
     */
    private fun buildSearchInput() = searchManager.state.value.withFilters(uiState.value.filterParameters)

    /**
     * Numbers the preview count requests; only the coroutine holding the latest number may write
     * its result.
     */
    private val previewCountRequest = AtomicInteger(0)

    /**
     * The input is built before launching, so each count matches the filters at the moment of the
     * edit. For example, edits A and B get numbers 1 and 2; if A's count returns after B has
     * started, 1 differs from 2 and A's result is dropped.
     */
    private fun updatePreviewCount() {
        val input = buildSearchInput()
        val request = previewCountRequest.incrementAndGet()
        launchInViewModelScope {
            // The launch may start after a newer call, so loading is set only while this request
            // is still the latest.
            if (request == previewCountRequest.get()) mutableUiState.update { it.copy(isLoading = true) }
            // A failed count keeps the count shown before.
            val count = searchResultCountUseCase.getSearchResultCount(input).getOrNull()
            // A stale result also leaves isLoading alone, so the spinner stays on until the latest
            // request finishes.
            if (request != previewCountRequest.get()) return@launchInViewModelScope
            mutableUiState.update { it.copy(isLoading = false, previewCountSearch = count ?: it.previewCountSearch) }
        }
    }

    /**
     * Closes any open dialog, then hands the edited filters to the search manager through
     * runOnState.
     */
    private fun applyFilters() {
        closeDialog()
        searchManager.runOnState { withFilters(uiState.value.filterParameters) }
    }

    /**
     * Closing with edits not applied asks first whether to apply them.
     */
    private fun onDismissed(onDismissRequest: () -> Unit) {
        // The filters are compared with equals. When they match, the caller's dismiss runs at
        // once. Otherwise the apply dialog's answer comes back as a SearchFiltersDialogEvent,
        // whose OnFilterDialogDismissed branch closes the dialog and runs the callback.
        if (uiState.value.filterParameters != searchManager.state.value.filters) {
            mutableUiState.update { it.copy(dialogState = SearchFiltersDialogState.ApplyFiltersDialog) }
        } else {
            onDismissRequest()
        }
    }

    private fun closeDialog() = mutableUiState.update { it.copy(dialogState = SearchFiltersDialogState.None) }

    /**
     * Saves the dialog's current filters, which may not be applied yet, rather than the ones the
     * search manager holds. On failure the state turns to Error, while isSavedSearchEnabled keeps
     * its earlier value.
     */
    private fun saveSearch() {
        launchInViewModelScope {
            val saved = searchManager.createSaveSearch(buildSearchInput())
            mutableUiState.update {
                it.copy(
                    savedSearchState = if (saved) SavedSearchState.Saved else SavedSearchState.Error,
                    isSavedSearchEnabled = if (saved) SaveSearchStatus.SAVED else it.isSavedSearchEnabled,
                )
            }
        }
    }

    /**
     * Opens the features dialog for the clicked group, with a snapshot of the current filters and
     * the selected tab type. The when has no else, so it names every feature type.
     */
    private fun onFeaturesClicked(type: PropertyFeatureType) {
        val filters = uiState.value.filterParameters
        val tab = uiState.value.tabItemSelection.type
        val dialog = when (type) {
            PropertyFeatureType.HOME_FEATURES -> SearchFiltersDialogState.HomeFeaturesDialog(filters, tab)
            PropertyFeatureType.LOT_FEATURES -> SearchFiltersDialogState.LotFeaturesDialog(filters, tab)
            PropertyFeatureType.COMMUNITY_FEATURES -> SearchFiltersDialogState.CommunityFeaturesDialog(filters, tab)
            PropertyFeatureType.RENT_FEATURES -> SearchFiltersDialogState.RentFeaturesDialog(filters, tab)
        }
        mutableUiState.update { it.copy(dialogState = dialog) }
    }

    /**
     * The UI items go to the rent list only in FOR_RENT mode; sale, sold or a null mode update the
     * common list. The types then reach the filters through updateCommon, which refreshes the
     * count.
     */
    private fun onPropertyTypesChanged(propertyTypes: List<Any>) {
        val items = propertyTypes.filterIsInstance<PropertyFilterItemUiModel>()
        mutableUiState.update {
            if (it.filterParameters.searchPropertyStatusMode == SearchPropertyStatus.FOR_RENT) {
                it.copy(propertyTypesRent = items)
            } else {
                it.copy(propertyTypesCommon = items)
            }
        }
        updateCommon { it.copy(propertyType = toSelectedPropertyTypes(items)) }
    }

    /**
     * No type selected clears the filter, as the property type sheet does.
     */
    private fun toSelectedPropertyTypes(items: List<PropertyFilterItemUiModel>): List<SearchPropertyType>? {
        // Each selected item maps through its sortOrder to a server key, and then to a
        // SearchPropertyType.
        if (items.isNoneSelected) return null
        return items.filter { it.isSelected }
            .map { SearchPropertyType.findByServerKey(SearchPropertyType.serverKeyForOrdinal(it.sortOrder)) }
    }

    /**
     * Bedrooms and bathrooms pass straight through. Home size goes to the common filters; home age
     * and lot size go to the buy filters.
     */
    private fun onRangeOptionChanged(event: SearchFilterOptionsUiEvent) {
        when (event) {
            is SearchFilterOptionsUiEvent.OnMinBedroomsChanged -> updateCommon { it.copy(bedroomsMin = event.minBedrooms) }
            is SearchFilterOptionsUiEvent.OnMaxBedroomsChanged -> updateCommon { it.copy(bedroomsMax = event.maxBedrooms) }
            is SearchFilterOptionsUiEvent.OnMinBathroomsChanged -> updateCommon { it.copy(bathroomsMin = event.minBathrooms) }
            is SearchFilterOptionsUiEvent.OnMaxBathroomsChanged -> updateCommon { it.copy(bathroomsMax = event.maxBathrooms) }
            // The spinners send their labels, e.g. "1250 sqft", "10 years" or "0.25 acre".
            is SearchFilterOptionsUiEvent.OnMinHomeSizeChanged -> updateCommon { it.copy(homeSizeMin = event.minHomeSize?.substringBefore(" ")?.toIntOrNull()) }
            is SearchFilterOptionsUiEvent.OnMaxHomeSizeChanged -> updateCommon { it.copy(homeSizeMax = event.maxHomeSize?.substringBefore(" ")?.toIntOrNull()) }
            is SearchFilterOptionsUiEvent.OnMinHomeAgeChanged -> updateBuy { buy -> buy.copy(minAge = HomeAgeItems.entries.find { it.stringValue == event.minHomeAge }?.years) }
            is SearchFilterOptionsUiEvent.OnMaxHomeAgeChanged -> updateBuy { buy -> buy.copy(maxAge = HomeAgeItems.entries.find { it.stringValue == event.maxHomeAge }?.years) }
            is SearchFilterOptionsUiEvent.OnMinLotSizeChanged -> updateBuy { buy -> buy.copy(lotSizeMin = LotSizeItems.entries.find { it.stringValue == event.minLotSize }?.floatSqft) }
            is SearchFilterOptionsUiEvent.OnMaxLotSizeChanged -> updateBuy { buy -> buy.copy(lotSizeMax = LotSizeItems.entries.find { it.stringValue == event.maxLotSize }?.floatSqft) }
        }
    }

    /**
     * An invalid range keeps the typed prices, shows the error and disables apply.
     */
    private fun onPriceChanged(priceMin: Int?, priceMax: Int?, minEdited: Boolean) {
        // The prices are stored, and the preview count started, before the range is checked, so an
        // invalid pair still reaches the filters.
        updateCommon { it.copy(priceMin = priceMin, priceMax = priceMax) }
        // The second pair flags which side changed: a min edit sends (true, false) and a max edit
        // sends (false, true).
        val result = priceRangeUseCase.calculatePriceRange(Pair(priceMin, priceMax), Pair(minEdited, !minEdited))
        mutableUiState.update {
            when (result) {
                is PriceRangeResult.Success -> it.copy(priceErrorText = "", applyFilterButtonEnabled = true)
                is PriceRangeResult.Error -> it.copy(priceErrorText = result.error, applyFilterButtonEnabled = false)
            }
        }
    }

    /**
     * Reads filterParameters when called, not the snapshot in dispatchEvent, and builds a default
     * common section when it is null, so the first edit creates it.
     */
    private fun updateCommon(block: (SearchFiltersCommon) -> SearchFiltersCommon) {
        val filters = uiState.value.filterParameters
        updateFiltersState(filters.copy(commonFilters = block(filters.commonFilters ?: SearchFiltersCommon())))
    }

    /**
     * Edits buyFilters only; the radius lives in buyAndJustSoldFilters and is written in
     * dispatchEvent instead.
     */
    private fun updateBuy(block: (SearchBuyFilters) -> SearchBuyFilters) {
        val filters = uiState.value.filterParameters
        updateFiltersState(filters.copy(buyFilters = block(filters.buyFilters ?: SearchBuyFilters())))
    }

    /**
     * Same pattern for rentFilters: a null section becomes a default SearchRentFilters before the
     * block runs.
     */
    private fun updateRent(block: (SearchRentFilters) -> SearchRentFilters) {
        val filters = uiState.value.filterParameters
        updateFiltersState(filters.copy(rentFilters = block(filters.rentFilters ?: SearchRentFilters())))
    }
}
