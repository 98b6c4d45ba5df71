/*
 * Drives the tours screen state. UI events arrive through onEvent, which loads upcoming or past
 * tours, retries a load, or sets a navigation state. Each load runs one flow pipeline, held in
 * toursJob, that fetches tours, turns them into UI models and then into a screen state. Each
 * resulting state is written into mutableState, which the screen observes read-only through state.
 * retryLoad and handleTourSelected read back the current state to pick a section or to find the
 * chosen tour.
 */
package com.obdato.tours.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.models.TourNavigationSource
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.tours.domain.usecase.CreateToursContentStateUseCase
import com.obdato.tours.domain.usecase.GetToursUseCase
import com.obdato.tours.domain.usecase.MapToursForUiUseCase
import com.obdato.tours.presentation.model.TourUiModel
import com.obdato.tours.presentation.model.events.ToursUiEvent
import com.obdato.tours.presentation.model.states.ToursUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch

/**
 * ViewModel for the tours screen.
 */
@HiltViewModel
class ToursViewModel @Inject constructor(
    private val getToursUseCase: GetToursUseCase,
    private val mapToursForUiUseCase: MapToursForUiUseCase,
    private val createToursContentStateUseCase: CreateToursContentStateUseCase,
) : ViewModel() {
    private val mutableState = MutableStateFlow<ToursUiState>(ToursUiState.Idle)
    val state: StateFlow<ToursUiState> = mutableState.asStateFlow()
    /**
     * Handle of the running load pipeline; it is cancelled and replaced on each load so an older
     * collection stops writing state.
     */
    private var toursJob: Job? = null

    fun onEvent(event: ToursUiEvent) {
        RealtorLog.d(TAG, "Handling event: $event")
        when (event) {
            is ToursUiEvent.LoadTours -> loadUpcomingTours()
            is ToursUiEvent.RetryLoadTours -> retryLoad()
            is ToursUiEvent.SelectUpcomingSection -> loadUpcomingTours()
            is ToursUiEvent.SelectPastSection -> loadPastTours()

            is ToursUiEvent.TourSelected -> handleTourSelected(event.tourId)
            is ToursUiEvent.NavigationCompleted -> reloadUpcoming()
        }
    }

    private fun loadUpcomingTours() {
        loadTours(isUpcomingSelected = true)
    }

    private fun loadPastTours() {
        loadTours(isUpcomingSelected = false)
    }

    private fun loadTours(isUpcomingSelected: Boolean) {
        // While a load is pending, further load, retry and section requests are dropped; the guard
        // lifts once the pipeline writes its first state other than Loading.
        if (mutableState.value is ToursUiState.Loading) {
            return
        }

        mutableState.value = ToursUiState.Loading

        toursJob?.cancel()
        // debounce keeps only the last of results arriving within 300 ms of each other. retry
        // re-collects the source up to three times, and only for timeout or unknown-host errors.
        // Failures unwrapped by getOrThrow below happen after retry, so they go straight to catch.
        toursJob = getToursUseCase()
            .debounce(DEBOUNCE_TIME_MS)
            .distinctUntilChanged()
            .retry(MAX_RETRY_COUNT) { throwable ->
                throwable is SocketTimeoutException || throwable is UnknownHostException
            }
            .map { result -> result.getOrThrow() }
            .onEach { tours ->
                RealtorLog.d(TAG, "Successfully loaded ${tours.size} tours")
            }.flatMapLatest { tours ->
                if (tours.isEmpty()) {
                    // An empty list becomes the Empty state without calling either mapping use
                    // case.
                    flowOf(ToursUiState.Empty)
                } else {
                    // The inner flatMapLatest stops building a state for older UI models as soon
                    // as newer ones arrive.
                    mapToursForUiUseCase.mapTours(tours).distinctUntilChanged().flatMapLatest { tourUiModels ->
                        createToursContentStateUseCase.createContentState(tourUiModels, isUpcomingSelected)
                            .map { result -> result.getOrThrow() as ToursUiState }
                    }
                }
            }.catch { e ->
                RealtorLog.e(TAG, "Failed to load tours", e)
                RealtorLog.logException(e, Action.RMN_TOURS_LOAD_EXCEPTION, DevAnalyticGroup.RMN)
                // Android framework string resource id
                emit(ToursUiState.Error(17039380))
            }.onEach { newState ->
                mutableState.value = newState
            }.launchIn(viewModelScope)
    }

    private fun retryLoad() {
        // Picks the section from the last shown content; from any other state, such as Error, it
        // falls back to upcoming.
        val retryIsReachedFromPastSection =
            (mutableState.value as? ToursUiState.ShowingContent)?.sectionNavigation?.isPastSectionSelected ?: false

        if (retryIsReachedFromPastSection) {
            loadPastTours()
        } else {
            loadUpcomingTours()
        }
    }

    private fun handleTourSelected(tourId: String) {
        viewModelScope.launch {
            // Looks up the date only among the tours currently displayed; an unknown id gives a
            // null date but still navigates.
            val tour = getShownTours().find { it.tourId == tourId }
            mutableState.value = ToursUiState.NavigatingToTourDetail(
                tourId = tourId,
                tourDate = tour?.date,
                navigationSource = TourNavigationSource.TOURS_LIST,
            )
        }
    }

    private fun reloadUpcoming() {
        // Runs after navigation completes and replaces the NavigatingToTourDetail state with a
        // fresh upcoming load.
        loadUpcomingTours()
    }

    /**
     * Returns an empty list whenever the state is not ShowingContent, including after a navigation
     * state has been set.
     */
    private fun getShownTours(): List<TourUiModel> =
        (mutableState.value as? ToursUiState.ShowingContent)?.toursToDisplay ?: emptyList()

    private companion object {
        const val DEBOUNCE_TIME_MS = 300L
        const val MAX_RETRY_COUNT = 3L
        const val TAG = "ToursViewModel"
    }
}
