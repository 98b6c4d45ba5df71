/*
 * Drives a location search box: typed text streams into an autocomplete use case, and each result
 * is published to the screen as a ViewState through LiveData. initialize() starts the single
 * long-running collection; searchLocation feeds requests into the shared request stream that
 * initialize() hands to the use case, and resetAutoCompleteId swaps the id stream passed with it.
 * handleSearchAction runs a separate one-shot query and reduces it to one chosen location or a
 * no-address error. The remaining public methods only send analytics events.
 */
package com.obdato.feature.ftue.presentation.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.extensions.launchInViewModelScope
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestionResponse
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.search_business.domain.internal.mapper.LocationSuggestionLegacyMapper
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestionRequest
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestionResult
import com.obdato.functional.search_business.domain.usecase.AutoCompleteUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import java.util.UUID

@HiltViewModel
class QuestionnaireSearchLocationInputViewModel @Inject constructor(
    private val locationMapper: LocationSuggestionLegacyMapper,
    private val autoCompleteUseCase: AutoCompleteUseCase,
) : ViewModel() {

    /**
     * Written only from viewModelScope coroutines, which run on the main thread, as LiveData.value
     * requires.
     */
    private val screenStateLiveData = MutableLiveData<ViewState>()
    val screenState: LiveData<ViewState>
        get() = screenStateLiveData

    // When set, the "no address found" state is not published
    private var addressErrorSuppressed = false
    /**
     * Starts with a random id, and resetAutoCompleteId replaces it; since each new UUID differs,
     * the StateFlow never drops a reset as a duplicate.
     */
    private val autoCompleteIdFlow = MutableStateFlow(UUID.randomUUID().toString())
    /**
     * Has no replay or buffer, so a request emitted while nothing collects this flow is lost
     * rather than queued.
     */
    private val searchRequestFlow = MutableSharedFlow<LocationAutoCompleteSuggestionRequest>()

    sealed class ViewState {
        data object NoAddressFoundError : ViewState()
        // Not a data class, so two errors for the same text are not equal; the text is kept
        // private.
        class NoSearchResultsError(private val searchText: String) : ViewState()
        data class AddressFound(val locationSuggestion: LocationSuggestion) : ViewState()
        data class LocationsSuggestionsLoaded(
            val response: LocationSuggestionResponse
        ) : ViewState()
    }

    /**
     * The trigger is prefixed, e.g. "x" is sent as "not_for_sale:seller_landing:x".
     */
    private fun sendModalImpression(modalName: String, modalTrigger: String) {
        AnalyticEventBuilder()
            .setAction(Action.SELLERS_MVP_MODAL_IMPRESSION)
            .setModalName(modalName)
            .setModalTrigger("not_for_sale:seller_landing:$modalTrigger")
            .send()
    }


    fun initialize() {
        setAutoComplete()
    }

    /**
     * Runs until the ViewModel is cleared; each call of initialize() starts another collection of
     * a fresh use case flow.
     */
    private fun setAutoComplete() = viewModelScope.launch {
        autoCompleteUseCase(searchRequestFlow, autoCompleteIdFlow).collect { response ->
            when (response) {
                is LocationAutoCompleteSuggestionResult.Success -> {
                    screenStateLiveData.value = ViewState.LocationsSuggestionsLoaded(
                        locationMapper.toLegacyResponse(
                            response.suggestions,
                            response.propertyStatus
                        )
                    )
                }

                is LocationAutoCompleteSuggestionResult.Failure -> {
                    RealtorLog.e(response.error)
                    showNoSearchResultsError(response.error, response.inputText)
                }
            }
        }
    }

    /**
     * The first remaining suggestion wins: for [city, address A, address B] with
     * isFromMyHomeScreen true the result is address A; with false it is the city.
     */
    private fun processLocationResponse(
        locationSuggestionResponse: LocationSuggestionResponse,
        isFromMyHomeScreen: Boolean
    ) {
        try {
            val locationSuggestions = when {
                isFromMyHomeScreen -> locationSuggestionResponse.validLocationSuggestions.filter { it.isAddress }
                else -> locationSuggestionResponse.validLocationSuggestions
            }
            if (locationSuggestions.isEmpty()) {
                showNoAddressFoundError()
                return
            }
            screenStateLiveData.value = ViewState.AddressFound(locationSuggestions[0])
        } catch (e: Exception) {
            showNoAddressFoundError()
            RealtorLog.e(e)
        }
    }

    /**
     * Suppression only hides this state; success and no-search-results states are still published.
     */
    private fun showNoAddressFoundError() {
        if (!addressErrorSuppressed) {
            screenStateLiveData.value = ViewState.NoAddressFoundError
        }
    }

    fun setAddressErrorSuppressed(addressErrorSuppressed: Boolean) {
        this.addressErrorSuppressed = addressErrorSuppressed
    }

    fun searchLocation(searchText: String) = viewModelScope.launch {
        searchRequestFlow.emit(LocationAutoCompleteSuggestionRequest(searchText = searchText))
    }

    /**
     * Uses its own single-request flow and a fresh id, so it does not share the typing stream or
     * its id; only the first emitted result is used.
     */
    fun handleSearchAction(
        searchText: String,
        isFromMyHomeScreen: Boolean,
    ) = viewModelScope.launch {
        val result = autoCompleteUseCase(flowOf(LocationAutoCompleteSuggestionRequest(searchText)), flowOf(UUID.randomUUID().toString())).firstOrNull()
        if (result is LocationAutoCompleteSuggestionResult.Success) {
            processLocationResponse(
                locationMapper.toLegacyResponse(
                    result.suggestions,
                    result.propertyStatus
                ),
                isFromMyHomeScreen
            )
        } else {
            showNoAddressFoundError()
        }
    }

    /**
     * Emits a new random id into the flow held by the running autocomplete collection.
     */
    fun resetAutoCompleteId() {
        launchInViewModelScope {
            autoCompleteIdFlow.emit(UUID.randomUUID().toString())
        }
    }

    fun trackAddressSearchError() {
        sendModalImpression(
            "property_address_search_error:nothing_matches",
            "property_search:enter_your_home_address"
        )
    }

    fun trackSearchSelection(locationSuggestion: LocationSuggestion, userEnteredText: String) {
        AnalyticEventBuilder()
            .setAction(Action.SELLERS_MVP_SEARCH)
            .setLinkName("not_for_sale:seller_landing:property_search:enter_your_home_address")
            .setSearchMethod(locationSuggestion.areaType)
            .setAddress(locationSuggestion.suggestedText)
            .setSearchUserEnteredText(userEnteredText)
            .send()
    }

    /**
     * For compareAgents true the trigger becomes
     * "not_for_sale:seller_landing:realchoice_selling:compare_agents".
     */
    fun trackSellersModalImpression(compareAgents: Boolean) {
        sendModalImpression(
            modalName = "property_address_search:enter_your_home_address",
            modalTrigger = if (compareAgents) "realchoice_selling:compare_agents" else "track_real_value:claim_your_home"
        )
    }

    /**
     * Publishes the failed input text with the error state so the screen can show which search
     * matched nothing.
     */
    private fun showNoSearchResultsError(error: Throwable, searchText: String) {
        RealtorLog.e(error)
        screenStateLiveData.value = ViewState.NoSearchResultsError(searchText)
    }
}
