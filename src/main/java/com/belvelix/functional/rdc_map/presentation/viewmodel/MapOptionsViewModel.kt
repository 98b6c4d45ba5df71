/*
 * Turns the manager's option state into screen state and passes user edits on to the manager. Each
 * domain state from manager.state maps to one UI state, and an exception in that flow becomes a
 * failure state. The result is shared while it is collected and starts as loading. Slider, toggle
 * and school-type changes each call the manager inside launchInViewModelScope. Apply keeps its job
 * so that Close can wait for it before committing pending options.
 */
package com.belvelix.functional.rdc_map.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.functional.rdc_map.domain.manager.MapOptionsManager
import com.belvelix.functional.rdc_map.domain.model.MapOptionItem
import com.belvelix.functional.rdc_map.domain.model.MapOptionsState
import com.belvelix.functional.rdc_map.presentation.ui.MapOptionsScreenChangeListeners
import com.belvelix.functional.rdc_map.presentation.ui.state.MapOptionsUiState
import com.belvelix.functional.rdc_map.presentation.ui.state.RealNamingUIState
import com.belvelix.realtor_core.extensions.launchInViewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class MapOptionsViewModel @Inject constructor(
    private val manager: MapOptionsManager
) : ViewModel(), MapOptionsScreenChangeListeners {

    /*State of Map Options Screen*/
    val mapOptionsUiStateFlow: StateFlow<MapOptionsUiState> = manager.state
        .map {
            // A success state is flattened by taking the options and the section out of its
            // container.
            when (it) {
                is MapOptionsState.OnSuccess -> MapOptionsUiState.OnSuccess(
                    data = it.mapOptionItemsContainer.options,
                    mapOptionsSection = it.mapOptionItemsContainer.mapOptionsSection,
                )

                is MapOptionsState.OnLoading -> MapOptionsUiState.OnLoading
                is MapOptionsState.OnFailure -> MapOptionsUiState.OnFailure(it.error)
            }
        }
        .catch {
            // catch only sees upstream exceptions, and once it emits the failure the flow
            // completes, so later manager states no longer reach this StateFlow.
            emit(MapOptionsUiState.OnFailure(it.message.toString()))
        }
        .stateIn(viewModelScope,
            SharingStarted.WhileSubscribed(),
            MapOptionsUiState.OnLoading)


    /*Real Naming State*/
    val mutableUiState: MutableStateFlow<RealNamingUIState.RealNamingState> =
        MutableStateFlow(RealNamingUIState.RealNamingState(isRealNamingVisible = false))


    override fun onSliderValueChanged(sliderValue: Int) {
        launchInViewModelScope {
            manager.applySliderValue(sliderValue)
        }
    }

    override fun onMapOptionToggled(mapOptionItem: MapOptionItem, isSelected: Boolean) {
        launchInViewModelScope {
            manager.updateItemSelection(mapOptionItem, isSelected)
        }
    }

    override fun onOptionLinkClicked(link: String, optionId: String) {
        // Only calls the interface's own implementation.
        super.onOptionLinkClicked(link, optionId)
    }

    override fun onSchoolTypeToggled(type: String, isSelected: Boolean) {
        launchInViewModelScope {
            manager.updateSchoolSelection(type, isSelected)
        }
    }

    /**
     * Holds only the latest Apply job, so a second Apply replaces the first reference.
     */
    private var applying: Job? = null

    fun onApplyClicked() {
        // Launched with viewModelScope.launch so its Job can be kept for onCloseClicked.
        applying = viewModelScope.launch {
            manager.onApplyClicked()
        }
    }

    /** The sheet's dismissal after Apply restores the selection Apply saves, once it is saved. */
    fun onCloseClicked() {
        launchInViewModelScope {
            // Null when Apply was never clicked, in which case the commit runs right away; join
            // also returns at once if the job has already finished.
            applying?.join()
            manager.commitPendingOptions()
        }
    }
}
