/*
 * Runs a price-range filter screen: UI events come in through onUiEvent and edit a working copy of
 * the search filters held in uiState, seeded from the SearchManager's current filters. Each price
 * edit is checked by PriceRangeUseCase. A valid range clears the error, enables the apply button
 * and starts a background result-count query, while an invalid one shows the use case's message
 * and disables apply. Applying the filter emits the event on uiEvents and then passes
 * buildSearchInput to the SearchManager. A shared request counter lets only the newest count query
 * write its result.
 */
package com.obdato.feature.search.presentation.vm

import androidx.lifecycle.ViewModel
import com.belvelix.realtor_core.extensions.launchInViewModelScope
import com.obdato.feature.search.domain.usecase.GetBuilderPromotionsFilterUseCase
import com.obdato.feature.search.presentation.model.SwitchItem
import com.obdato.feature.search.presentation.model.events.PriceRangeUiEvent
import com.obdato.feature.search.presentation.model.filterScreen.ListingDetailsSwitchItems
import com.obdato.feature.search.presentation.model.states.PriceRangeUiState
import com.obdato.feature.search.presentation.util.getSwitchItemValue
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.extension.withFilters
import com.obdato.functional.search_business.domain.model.PriceRangeResult
import com.obdato.functional.search_business.domain.model.SearchBuyFilters
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.usecase.GetSearchResultCountUseCase
import com.obdato.functional.search_business.domain.usecase.PriceRangeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
internal class PriceRangeViewModel @Inject constructor(
    private val searchManager: SearchManager,
    private val searchResultCountUseCase: GetSearchResultCountUseCase,
    private val priceRangeUseCase: PriceRangeUseCase,
    private val getBuilderPromotionFilter: GetBuilderPromotionsFilterUseCase,
) : ViewModel() {

    /**
     * A MutableSharedFlow created with default settings has no replay, so an event emitted while
     * nothing collects uiEvents is lost.
     */
    private val mutableUiEvents = MutableSharedFlow<PriceRangeUiEvent>()
    val uiEvents: SharedFlow<PriceRangeUiEvent> = mutableUiEvents.asSharedFlow()

    /**
     * Each count request takes the next number from this counter. A finished request writes its
     * count only if its number is still the latest, so a slow older response cannot overwrite a
     * newer one.
     */
    private val latestCountRequest = AtomicInteger(0)

    /**
     * The initial state is filled in synchronously from the manager's filters. filterParameters is
     * not set here; it stays at the state's own default until updatePreviousFilter copies the
     * common filters in.
     */
    private val mutableUiState = MutableStateFlow(
        PriceRangeUiState(
            fullFilters = searchManager.state.value.filters,
            builderPromotionItem = createSwitchItem(searchManager.state.value.filters),
        )
    )
    val uiState: StateFlow<PriceRangeUiState> = mutableUiState.asStateFlow()

    private fun updateMinPrice(minPrice: Int?) {
        mutableUiState.update {
            it.copy(filterParameters = it.filterParameters.copy(priceMin = minPrice))
        }
        // Pair(true, false) tells the price-range use case that the minimum field is the one being
        // edited. updateMaxPrice passes the reverse pair.
        onPriceRangeChanged(Pair(first = true, second = false))
    }

    private fun updateNoFeesChecked(isChecked: Boolean) = mutableUiState.update {
        it.copy(noFees = isChecked)
    }

    /**
     * The success path passes only ctaEnable, which puts errorText back to its default and
     * replaces any earlier message.
     */
    private fun setErrorMessage(errorMessage: String = "", ctaEnable: Boolean) = mutableUiState.update {
        it.copy(errorText = errorMessage, applyFilterCtaEnabled = ctaEnable)
    }

    private fun updatePreviousFilter() {
        launchInViewModelScope {
            val previousFilters = searchManager.state.value.filters
            mutableUiState.update {
                it.copy(
                    filterParameters = previousFilters.commonFilters ?: SearchFiltersCommon(),
                    fullFilters = previousFilters,
                    builderPromotionItem = createSwitchItem(previousFilters),
                )
            }
        }
    }

    private fun updateSearchResultCount(input: SearchInput) {
        val requestId = latestCountRequest.incrementAndGet()
        launchInViewModelScope {
            // A failed count query is reported as 0 rather than as an error. For example, a min
            // edit takes id 1 and a max edit then takes id 2; if id 1 finishes last, 1 != 2 and
            // its count is discarded.
            val searchCount = searchResultCountUseCase.getSearchResultCount(input).getOrDefault(0)
            if (requestId == latestCountRequest.get()) {
                mutableUiState.update { it.copy(searchResultCount = searchCount) }
            }
        }
    }

    private fun buildSearchInput(): SearchInput {
        val fullFilters = uiState.value.fullFilters
        val state = searchManager.state.value
        // Status falls back to FOR_SALE when the filters have none. The edited price parameters
        // replace commonFilters before the manager state turns the result into a SearchInput.
        val searchPropertyStatus =
            fullFilters.searchPropertyStatusMode ?: SearchPropertyStatus.FOR_SALE
        val newFilters = fullFilters.copy(
            buyFilters = fullFilters.buyFilters,
            commonFilters = uiState.value.filterParameters,
            searchPropertyStatusMode = searchPropertyStatus,
        )
        return state.withFilters(newFilters)
    }

    private fun getListingDetailSwitchValue(
        switchItem: ListingDetailsSwitchItems,
        filters: SearchFilters?,
    ): Boolean? {
        // Both values are null when filters is null, and getSwitchItemValue is still called with
        // them.
        val buyAndRentFilters = filters?.buyAndRentFilters
        val buyFilter = filters?.buyFilters
        return switchItem.getSwitchItemValue(
            buyFilters = buyFilter,
            buyAndRentFilters = buyAndRentFilters
        )
    }

    private fun applyPriceRangeFilter(filter: PriceRangeUiEvent.OnApplyPriceRangeFilter) {
        launchInViewModelScope {
            // The event goes out to collectors before the manager's state is updated.
            mutableUiEvents.emit(filter)
            searchManager.runOnState { buildSearchInput() }
        }
    }

    private fun updateMaxPrice(maxPrice: Int?) {
        mutableUiState.update {
            it.copy(filterParameters = it.filterParameters.copy(priceMax = maxPrice))
        }
        onPriceRangeChanged(Pair(first = false, second = true))
    }

    fun onPriceRangeChanged(priceFocusRange: Pair<Boolean, Boolean>) {
        launchInViewModelScope {
            val priceMin = uiState.value.filterParameters.priceMin
            val priceMax = uiState.value.filterParameters.priceMax
            val priceResult = Pair(priceMin, priceMax)
            // The current min and max are read from state inside the coroutine, so they include
            // the update made just before this call.
            when (val priceCalc = priceRangeUseCase.calculatePriceRange(priceResult, priceFocusRange)) {
                is PriceRangeResult.Success -> {
                    setErrorMessage(ctaEnable = true)
                    updateSearchResultCount(input = buildSearchInput())
                }

                is PriceRangeResult.Error -> {
                    // An invalid range does not refresh the count, so the last valid count stays
                    // on screen.
                    setErrorMessage(priceCalc.error, false)
                }
            }
        }
    }

    fun onUiEvent(uiEvent: PriceRangeUiEvent) {
        // Each event is routed to one handler. Price edits validate the range right away, while
        // the no-fees toggle only changes state.
        when (uiEvent) {
            is PriceRangeUiEvent.OnMinPriceChanged -> updateMinPrice(minPrice = uiEvent.minPrice)
            is PriceRangeUiEvent.OnMaxPriceChanged -> updateMaxPrice(maxPrice = uiEvent.maxPrice)
            is PriceRangeUiEvent.OnApplyPriceRangeFilter -> {
                applyPriceRangeFilter(uiEvent)
            }

            is PriceRangeUiEvent.OnNoFeesCheckedChange -> updateNoFeesChecked(
                isChecked = uiEvent.isChecked,
            )

            is PriceRangeUiEvent.OnListingDetailSwitchChanged -> onBuilderPromotionCheckedChange(
                isChecked = uiEvent.isChecked,
            )
        }
    }

    fun initialize() {
        // Reloads the manager's filters into state, then requests a count for the search built
        // from uiState.
        updatePreviousFilter()
        val inputText = buildSearchInput()
        updateSearchResultCount(inputText)
    }

    fun createSwitchItem(filters: SearchFilters?): SwitchItem? {
        // Returns null, meaning no switch, when the builder promotion filter is unavailable. If no
        // switch value can be found, the switch shows as unchecked.
        return getBuilderPromotionFilter()?.let {
            SwitchItem(
                type = it,
                labelStringId = it.stringId,
                textTestTag = it.textTestTag,
                switchTestTag = it.switchTestTag,
                isChecked = getListingDetailSwitchValue(it, filters) ?: false,
            )
        }
    }

    fun onBuilderPromotionCheckedChange(isChecked: Boolean) {
        launchInViewModelScope {
            val currentFilters = uiState.value.fullFilters

            // Checking sets builderPromotionsPresent to true. Unchecking sets it to null rather
            // than false, so the filter is removed instead of asking for listings without
            // promotions.
            val updatedFilters = currentFilters.copy(
                buyFilters = currentFilters.buyFilters.let {
                    if (it != null) {
                        it.copy(
                            builderPromotionsPresent = if (isChecked) true else null
                        )
                    } else {
                        // When there are no buy filters yet, new ones are created holding only
                        // this flag.
                        SearchBuyFilters(
                            builderPromotionsPresent = if (isChecked) true else null
                        )
                    }
                }
            )

            mutableUiState.update {
                // The switch item is rebuilt from the updated filters so its checked state matches
                // what was just written.
                it.copy(
                    fullFilters = updatedFilters,
                    builderPromotionItem = createSwitchItem(updatedFilters)
                )
            }

            // Apply the updated filters to the search manager
            searchManager.runOnState { buildSearchInput() }

            // Both this count query and the manager call above use the freshly updated
            // fullFilters, because the state update runs first.
            updateSearchResultCount(buildSearchInput())
        }
    }
}
