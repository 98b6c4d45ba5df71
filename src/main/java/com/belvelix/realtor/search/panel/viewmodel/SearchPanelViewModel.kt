/*
 * Turns location suggestions, an onboarding launch flag, the user's guest-or-active status and a
 * rent-tab flow into ViewState values, each wrapped in an Event and posted to one LiveData. Every
 * public method writes to the same stream, so a later state replaces an earlier one that was not
 * yet observed.
 */
package com.belvelix.realtor.search.panel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belvelix.realtor.util.livedata.Event
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestionResponse
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class SearchPanelViewModel @Inject constructor(
    private val userStore: IUserStore,
    private val settings: ISettings,
    private val rmnExperienceUseCase: RMNExperienceUseCase
) : ViewModel() {

    /**
     * Assigned through value, which LiveData requires on the main thread; the flow collector stays
     * there because viewModelScope runs on the main dispatcher.
     */
    private val _screenState: MutableLiveData<Event<ViewState>> = MutableLiveData()
    val screenState: LiveData<Event<ViewState>>
        get() = _screenState

    fun handleSuggestionsForSearchPanel(response: LocationSuggestionResponse) {
        val suggestions: List<LocationSuggestion> = response.validLocationSuggestions
        // An empty list becomes its own state instead of a loaded state holding no items.
        if (suggestions.isEmpty()) {
            _screenState.value = Event(ViewState.EmptyLocationsSuggested)
        } else _screenState.value = Event(ViewState.LocationsSuggestedListLoaded(suggestions))
    }

    fun onEvent(uiEvent: SearchPanelUiEvent) {
        when (uiEvent) {
            is SearchPanelUiEvent.CheckRentTabVisibility ->
                checkRentTabVisibility()
        }
    }

    fun openSearchPanelOnLaunchedFromOnboarding() {
        // Clearing the flag after posting opens the panel once per onboarding launch; a second
        // call posts nothing.
        if (settings.launchFromOnboarding) {
            _screenState.value = Event(ViewState.OnOpenSearchPanelState)
            settings.launchFromOnboarding = false
        }
    }

    fun updateSavedSearches() {
        _screenState.value = Event(ViewState.IsGuestOrActiveUser(userStore.isGuestOrActiveUser))
    }


    /**
     * Each call starts another collector that lives until the ViewModel is cleared, so repeated
     * calls collect in parallel.
     */
    private fun checkRentTabVisibility() {
        // The rent tab is hidden when the user is post-connected; on error it stays visible.
        val shouldHideRentTab = rmnExperienceUseCase().map {
            it.postConnected
        }
        shouldHideRentTab.onEach {
            _screenState.value = Event(ViewState.RentTabVisibilityChanged(it))
        }.catch {
            _screenState.value = Event(ViewState.RentTabVisibilityChanged(false))
        }.launchIn(viewModelScope)
    }

    sealed class ViewState {
        object OnOpenSearchPanelState : ViewState()

        object EmptyLocationsSuggested : ViewState()

        data class LocationsSuggestedListLoaded(val locationsSuggestions: List<LocationSuggestion>) : ViewState()

        /**
         * True means the tab should be hidden.
         */
        data class RentTabVisibilityChanged(val shouldHideRentTab: Boolean) : ViewState()

        data class IsGuestOrActiveUser(val isGuestOrActiveUser: Boolean) : ViewState()
    }
}
