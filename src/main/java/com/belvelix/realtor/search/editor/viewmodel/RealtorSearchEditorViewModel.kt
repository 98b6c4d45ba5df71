/*
 * Backs the search editor screen: callers push results into one LiveData of one-shot ViewState
 * events, while the analytics methods build and send tracking events without touching that state.
 * Rent-tab visibility comes from combining two use-case flows. Location suggestions are paired
 * with their display texts and published the same way.
 */
package com.belvelix.realtor.search.editor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.rmn.GetRMNFlagUseCase
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria
import com.belvelix.realtor.util.TrackingUtil
import com.belvelix.realtor.util.livedata.Event
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestionResponse
import com.belvelix.realtor_core.models.moveanalytictracking.ClickAction
import com.belvelix.realtor_core.models.moveanalytictracking.ClickPosition
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.CurrentView
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RealtorSearchEditorViewModel(
    private val getRMNFlagUseCase: GetRMNFlagUseCase,
    private val rmnExperienceUseCase: RMNExperienceUseCase
) : ViewModel() {

    /**
     * Both ViewState kinds share this holder, and LiveData keeps only the latest value, so a
     * rent-tab update and a suggestions update can replace each other.
     */
    private val _screenState = MutableLiveData<Event<ViewState>>()
    val screenState: LiveData<Event<ViewState>>
        get() = _screenState

    /**
     * Since Kotlin 1.7, a when statement over a sealed type must be exhaustive, so a new event
     * subclass needs a branch here.
     */
    fun onEvent(uiEvent: RealtorSearchEditorUiEvent) {
        when (uiEvent) {
            RealtorSearchEditorUiEvent.CheckRentTabVisibility -> {
                checkRentTabVisibility()
            }
        }
    }

    // The rent tab is hidden only when the RMN flag is on and the experience is post-connected.
    private fun checkRentTabVisibility() {
        // Combine waits until both flows have emitted, then emits the latest pair whenever either
        // flow changes; for example, flag true and postConnected false gives false.
        getRMNFlagUseCase().combine(rmnExperienceUseCase()) { shouldHideRentTab, experience ->
            shouldHideRentTab && experience.postConnected
        }.onEach {
            // Setting value needs the main thread, which viewModelScope's default dispatcher
            // provides; the collection is cancelled when the view model is cleared.
            _screenState.value = Event(ViewState.RentTabVisibilityChanged(shouldHideRentTab = it))
        }.launchIn(viewModelScope)
    }

    fun processLocationSuggestions(response: LocationSuggestionResponse) {

        // Zip pairs by index and stops at the shorter list; toMap keeps the last text for a
        // repeated key, so [A, B, A] with [x, y, z] gives {A=z, B=y}.
        val mappedSuggestions = response.validLocationSuggestions.zip(
            response.validLocationSuggestionsText
        ).toMap()

        _screenState.value = Event(ViewState.LocationsSuggestedLoaded(mappedSuggestions))
    }


    fun sendRefinedSearchPerformedEvent(
        searchCriteria: AbstractSearchCriteria,
        currentView: CurrentView,
        shouldIncludeExpandSearchResultsCount: Boolean,
        expandSearchResultsCount: Int?
    ) {
        val analyticEventBuilder = AnalyticEventBuilder()
        // A null count is skipped even when the flag is true.
        if (shouldIncludeExpandSearchResultsCount && expandSearchResultsCount != null) {
            analyticEventBuilder.setExpandSearchResultCount(expandSearchResultsCount)
        }
        // The site section comes from the criteria's property status, and the search filter is the
        // whole criteria formatted for tracking.
        analyticEventBuilder
            .setAction(Action.REFINED_SEARCH_PERFORMED)
            .setSiteSection(
                PropertyStatus.getPropertyStatusForTracking(
                    searchCriteria.propertyStatus
                )
            )
            .setCurrentView(currentView)
            .setPosition(ClickPosition.REFINED_SEARCH.value)
            .setClickAction(ClickAction.VIEW_HOMES.value)
            .setSearchFilter(TrackingUtil.searchCriteriaTrackingFormatter(searchCriteria))
            .send()
    }

    /**
     * sourceViewType goes in as the label extra with no null check.
     */
    fun sendSearchEditorViewResultsEvent(sourceViewType: String?) {
        AnalyticEventBuilder()
            .setAction(Action.SEARCH_EDITOR_VIEW_RESULTS)
            .put(Action.Extras.LABEL, sourceViewType)
            .send()
    }

    sealed class ViewState {
        /**
         * The map type allows null keys and values, so observers must handle them.
         */
        data class LocationsSuggestedLoaded(
            val mappedSuggestions: Map<LocationSuggestion?, String?>
        ) : ViewState()

        data class RentTabVisibilityChanged(val shouldHideRentTab: Boolean) : ViewState()
    }

}
