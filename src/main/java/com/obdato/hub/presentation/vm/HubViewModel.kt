/*
 * Builds the hub screen's state from a stream of tours and publishes it on a StateFlow. An
 * Initialize event starts collecting GetToursUseCase. Non-empty lists go through
 * MapToursForUiUseCase, and each result becomes a HubUiState. Every published state pairs the
 * tours section with a fixed empty MyHome section. Collection start sets Loading. Any exception,
 * including one rethrown from a failed result, is logged and becomes an Error state.
 */
package com.obdato.hub.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.myhome.presentation.model.states.MyHomeSectionUiState
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.hub.presentation.model.events.HubUiEvent
import com.obdato.hub.presentation.model.states.HubSection
import com.obdato.hub.presentation.model.states.HubToursSectionState
import com.obdato.hub.presentation.model.states.HubUiState
import com.obdato.tours.domain.usecase.GetToursUseCase
import com.obdato.tours.domain.usecase.MapToursForUiUseCase
import com.obdato.tours.presentation.model.TourUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class HubViewModel @Inject constructor(
    private val getToursUseCase: GetToursUseCase,
    private val mapToursForUiUseCase: MapToursForUiUseCase
) : ViewModel() {

    private val mutableUiState = MutableStateFlow<HubUiState>(HubUiState.Idle)

    val uiState: StateFlow<HubUiState> = mutableUiState.asStateFlow()

    fun onEvent(event: HubUiEvent) {
        when (event) {
            is HubUiEvent.Initialize -> initialize(event.maxToursInPreview)
        }
    }

    /**
     * Each call launches a new collection in viewModelScope without touching earlier ones, so
     * repeated Initialize events leave several collectors writing the same state.
     */
    private fun initialize(maxToursInPreview: Int) {
        getToursUseCase()
            .onStart {
                mutableUiState.value = HubToursSectionState.Loading.toHubUiState()
            }
            .map { it.getOrThrow() }
            .flatMapLatest { tours ->
                if (tours.isEmpty()) {
                    // An empty list skips the mapping use case and shows an empty section with no
                    // view-all button.
                    flowOf(HubToursSectionState.DisplayingEmpty().toHubUiState())
                } else {
                    // Because of flatMapLatest, a new tours emission cancels the mapping still
                    // running for the previous list.
                    mapToursForUiUseCase
                        .mapTours(tours)
                        .map { uiTours -> uiTours.toToursSectionState(maxToursInPreview).toHubUiState() }
                }
            }
            .onEach {
                mutableUiState.value = it
            }
            .catch {
                // After catch runs, the flow completes, so no later tour updates reach the state.
                RealtorLog.logException(it, Action.RMN_HUB_LOAD_EXCEPTION, DevAnalyticGroup.RMN)
                mutableUiState.value = HubToursSectionState.Error(it).toHubUiState()
            }
            .launchIn(viewModelScope)
    }

    /**
     * The tours section always comes first and MyHome always second, whether the tours state is
     * loading, empty, error or content.
     */
    private fun HubToursSectionState.toHubUiState() = HubSection.Tours(this)
        .let { toursSectionState ->
            HubUiState.DisplayingContent(
                sections = listOf(
                    toursSectionState,
                    HubSection.MyHome(sectionState = MyHomeSectionUiState.DisplayingContent.Empty())
                )
            )
        }

    private fun List<TourUiModel>.toToursSectionState(
        maxToursInPreview: Int
    ): HubToursSectionState {
        // For example, with a limit of 3, four upcoming tours and one past tour, three tours are
        // shown and the view-all button is shown because a past tour exists.
        val upcomingTours = filter { tour -> !tour.isPastTour }
        val mayHavePastTours = any { tour -> tour.isPastTour }
        return if (upcomingTours.isEmpty()) {
            // If only past tours exist, the section is empty but the button still leads to them.
            HubToursSectionState.DisplayingEmpty(showViewAllButton = mayHavePastTours)
        } else {
            // With four upcoming tours, no past ones and a limit of 3, the size check alone turns
            // the button on. With two upcoming tours it stays off.
            val displayViewAllButton = mayHavePastTours || upcomingTours.size > maxToursInPreview
            upcomingTours.take(maxToursInPreview).toList().let { toursInPreview ->
                HubToursSectionState.DisplayingTours(
                    tours = toursInPreview,
                    showViewAllButton = displayViewAllButton,
                    maxToursInHubPreview = maxToursInPreview
                )
            }
        }
    }
}
