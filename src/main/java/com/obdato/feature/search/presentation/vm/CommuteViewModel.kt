/*
 * Drives a commute-time filter screen: the UI sends CommuteUiEvents into onUiEvent, which routes
 * each to a private handler that either edits the CommuteUiState held in a MutableStateFlow or
 * emits a one-shot CommuteEvents on a SharedFlow. Typed location text is written into
 * autoCompleteRequest, which the predictions use case reads from to produce autocomplete results.
 * Picking a prediction or the current location fills placeSelected and emits a BuildCommuteFilter
 * event. buildCommuteFilter then merges the screen's choices with the commute search stored in
 * SearchManager and emits either the finished CommuteSearch or an error event.
 */
package com.obdato.feature.search.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.realtor.common.ui.components.uimodels.CommuteModel
import com.belvelix.realtor_core.extensions.launchInViewModelScope
import com.obdato.feature.search.domain.usecase.GetCommuteOptionsUseCase
import com.obdato.feature.search.presentation.model.events.CommuteEvents
import com.obdato.feature.search.presentation.model.events.CommuteUiEvents
import com.obdato.feature.search.presentation.model.states.CommuteUiState
import com.obdato.feature.search.presentation.model.states.SearchLocationPredictionsContainerState
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.model.AutoCompletePrediction
import com.obdato.functional.search_business.domain.model.CommuteSearch
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestionRequest
import com.obdato.functional.search_business.domain.model.PlaceDetails
import com.obdato.functional.search_business.domain.model.commute.CommuteTimeOptions
import com.obdato.functional.search_business.domain.usecase.GetLocationPredictionsUseCase
import com.obdato.functional.search_business.domain.usecase.GetPlaceDetailsPredictionsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CommuteViewModel @Inject constructor(
    private val searchManager: SearchManager,
    private val getCommuteOptionsUseCase: GetCommuteOptionsUseCase,
    private val getLocationPredictionsUseCase: GetLocationPredictionsUseCase,
    private val getPlaceDetailsUseCase: GetPlaceDetailsPredictionsUseCase,
) : ViewModel() {

    private companion object

    /**
     * Created with no replay or buffer, so an event emitted while nothing collects events is lost
     * rather than delivered later.
     */
    private val mutableEvents = MutableSharedFlow<CommuteEvents>()
    val events: SharedFlow<CommuteEvents> = mutableEvents

    /**
     * Passed as a flow to the predictions use case, so each new text value reaches it; being a
     * StateFlow, setting the same text again produces no new emission.
     */
    private val autoCompleteRequest = MutableStateFlow(LocationAutoCompleteSuggestionRequest(""))
    private val mutableUiState = MutableStateFlow(CommuteUiState())
    /**
     * Kept so that restarting the listener cancels the earlier collector instead of leaving two
     * collecting at once.
     */
    private var autoCompleteJob: Job? = null
    val uiState =
        mutableUiState
            .onStart {
                // onStart runs each time the upstream starts; with WhileSubscribed(5000) it stops
                // once the last subscriber has been gone for 5 seconds, so a later subscriber
                // resets the model and restarts the listener.
                initializeModel()
                startAutoCompleteListener()
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), CommuteUiState())

    /**
     * Selection is matched by timeInMinutes, so choosing 30 marks every option with 30 minutes as
     * selected and clears the flag on all others.
     */
    private fun selectCommuteOption(optionSelected: CommuteModel) {
        val options =
            uiState.value.commuteOptions.map { commuteOption ->
                commuteOption.copy(
                    isSelected = commuteOption.timeInMinutes == optionSelected.timeInMinutes,
                )
            }
        mutableUiState.update {
            it.copy(commuteOptions = options)
        }
    }

    private fun onCurrentLocationClicked() {
        launchInViewModelScope {
            val searchContext = searchManager.getCurrentLocationSearchInput()
            // Continues only when an address exists; the coordinate may still be null, in which
            // case buildCommuteFilter falls back to the stored coordinate.
            if (searchContext?.metadata?.currentLocationAddress != null) {
                val address = searchContext.metadata?.currentLocationAddress
                val coordinate = searchContext.metadata?.currentLocationCoordinate
                applyPlaceDetails(
                    PlaceDetails(
                        placeId = "",
                        formattedAddress = address,
                        location = coordinate,
                    ),
                )
            }
        }
    }

    private fun onLocationSelected(location: AutoCompletePrediction) {
        viewModelScope.launch {
            // Every result the flow produces is handled, so each success overwrites the selected
            // place and re-emits the build event.
            getPlaceDetailsUseCase
                .getPlaceDetailsPredictions(location.placeId)
                .collect { result ->
                    result
                        .onSuccess { details ->
                            applyPlaceDetails(details)
                        }
                        .onFailure { error ->
                            showError(error)
                        }
                }
        }
    }

    private fun onSearchTextChanged(searchText: String) {
        mutableUiState.update {
            it.copy(
                searchAutoCompleteText = searchText,
                searchLocationPredictionState =
                    if (searchText.isBlank()) {
                        SearchLocationPredictionsContainerState.Init
                    } else {
                        it.searchLocationPredictionState
                    },
            )
        }
        // Writing the text here is what triggers a new prediction lookup through the listener
        // started in startAutoCompleteListener.
        autoCompleteRequest.update {
            it.copy(searchText = searchText)
        }
    }

    /**
     * Errors from both place details and predictions end up in the same predictions container
     * state.
     */
    private fun showError(error: Throwable) {
        mutableUiState.update {
            it.copy(
                searchLocationPredictionState = SearchLocationPredictionsContainerState.Error(error),
            )
        }
    }

    /**
     * Sets the text field to the formatted address (empty when null), closes the predictions
     * panel, then asks the UI through an event to build the filter.
     */
    private fun applyPlaceDetails(placeDetails: PlaceDetails) {
        mutableUiState.update {
            it.copy(
                searchAutoCompleteText = placeDetails.formattedAddress.orEmpty(),
                placeSelected = placeDetails,
                searchLocationPredictionState = SearchLocationPredictionsContainerState.Init,
            )
        }
        emitUiEvent(
            CommuteEvents.BuildCommuteFilter,
        )
    }

    private fun initializeModel() {
        val options = getCommuteOptionsUseCase()
        // Prefills the text field from the stored commute search, or leaves it empty when no
        // commute data exists.
        val search = searchManager.state.value.filters.commonFilters?.commuteSearchData
        mutableUiState.
        value = CommuteUiState(
            searchAutoCompleteText = search?.address.orEmpty(),
            commuteOptions = options,
        )
        // Resets the request so the listener starts from empty text after a restart.
        autoCompleteRequest.value = LocationAutoCompleteSuggestionRequest("")
    }

    /**
     * Results keep arriving for as long as the job runs, each success replacing the predictions
     * shown.
     */
    private fun startAutoCompleteListener() {
        autoCompleteJob?.cancel()
        autoCompleteJob = viewModelScope.launch {
            getLocationPredictionsUseCase
                .getLocationPredictions(autoCompleteRequest)
                .collect { result ->
                    result
                        .onSuccess { predictions ->
                            mutableUiState.update {
                                it.copy(
                                    searchLocationPredictionState = SearchLocationPredictionsContainerState.Success(predictions),
                                )
                            }
                        }
                        .onFailure { error ->
                            showError(error)
                        }
                }
        }
    }

    private fun buildCommuteFilter() {
        // With 45 selected, this yields 45, which is then matched against CommuteTimeOptions by
        // minutes; if nothing is selected or no entry has 45 minutes, the stored option is used.
        val selectedTimeMinutes =
            mutableUiState.value.commuteOptions
                .firstOrNull { it.isSelected }
                ?.timeInMinutes

        val current = searchManager.state.value.filters.commonFilters?.commuteSearchData
        val placeDetails = mutableUiState.value.placeSelected
        val address = mutableUiState.value.searchAutoCompleteText

        // A place chosen on this screen wins over the stored coordinate.
        val coordinate = placeDetails?.location ?: current?.coordinate
        val option =
            selectedTimeMinutes
                ?.let { minutes -> CommuteTimeOptions.entries.firstOrNull { it.minutes == minutes } }
                ?: current?.selectedTimeOption

        // A search needs a coordinate, a time option and non-blank text; if any of them is
        // missing, only an error event is sent.
        if (coordinate == null ||
            option == null ||
            address.isBlank()
        ) {
            emitUiEvent(CommuteEvents.OnSearchCommuteError)
        } else {
            // Copying keeps the stored search's other fields, such as isTrafficIncluded; without
            // stored data a new search starts with traffic excluded.
            val search =
                searchManager.state.value.filters.commonFilters
                    ?.commuteSearchData
                    ?.copy(
                        coordinate = coordinate,
                        address = address,
                        selectedTimeOption = option,
                    )
                    ?: CommuteSearch(
                        coordinate = coordinate,
                        address = address,
                        isTrafficIncluded = false,
                        selectedTimeOption = option,
                    )
            emitUiEvent(CommuteEvents.OnSearchButtonClicked(search))
        }
    }

    /**
     * Each event is emitted in its own coroutine, so callers do not suspend even if emit would.
     */
    private fun emitUiEvent(event: CommuteEvents) {
        viewModelScope.launch {
            mutableEvents.emit(event)
        }
    }

    /**
     * The only public entry for UI actions; OnPerformAutoCompleteSearch is treated as a text
     * change rather than as an immediate lookup.
     */
    fun onUiEvent(event: CommuteUiEvents) {
        when (event) {
            is CommuteUiEvents.OnCommuteOptionSelected -> {
                selectCommuteOption(event.option)
            }
            is CommuteUiEvents.OnCurrentLocationClicked -> {
                onCurrentLocationClicked()
            }
            is CommuteUiEvents.OnLocationSelected -> {
                onLocationSelected(event.location)
            }
            is CommuteUiEvents.OnPerformAutoCompleteSearch -> {
                onSearchTextChanged(event.searchText)
            }
            is CommuteUiEvents.BuildCommuteFilter -> {
                buildCommuteFilter()
            }
        }
    }
}
