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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class MapOptionsViewModel(
    private val manager: MapOptionsManager
) : ViewModel(), MapOptionsScreenChangeListeners {

    /*State of Map Options Screen*/
    val mapOptionsUiStateFlow: StateFlow<MapOptionsUiState?> = manager.mapOptionsStateFlow
        .map {
            // This when has no else branch, so every MapOptionsState subtype needs a branch here.
            when (it) {
                is MapOptionsState.OnSuccess -> MapOptionsUiState.OnSuccess(
                    maximumSliderValue = it.mapOptionItemsContainer.maximumSliderValue,
                    sliderIndex = it.mapOptionItemsContainer.sliderIndex,
                )

                is MapOptionsState.OnLoading -> MapOptionsUiState.OnLoading
                is MapOptionsState.OnFailure -> MapOptionsUiState.OnFailure(it.error)
            }
        }
        .catch {
            // Catch only handles errors thrown upstream. After this emit the flow completes, so
            // later manager states stop reaching the UI until sharing restarts. A null message
            // becomes the text "null".
            emit(MapOptionsUiState.OnFailure(it.message.toString()))
        }
        .stateIn(viewModelScope,
            SharingStarted.WhileSubscribed(),
            MapOptionsUiState.OnLoading)


    /*Real Naming State*/
    val mutableUiState: MutableStateFlow<RealNamingUIState.RealNamingState> =
        MutableStateFlow(RealNamingUIState.RealNamingState(isRealNamingVisible = false))


    /**
     * Each listener call launches its own coroutine and returns at once without awaiting the
     * manager.
     */
    override fun onSliderValueChange(index: Int) {
        launchInViewModelScope {
            manager.updateSliderValue(index)
        }
    }

    override fun toggle(mapOptionItem: MapOptionItem, isSelected: Boolean) {
        launchInViewModelScope {
            manager.toggleMapOption(mapOptionItem, isSelected)
        }
    }

    override fun onOptionLinkClicked(title: String, url: String) {
        super.onOptionLinkClicked(title, url)
    }

    override fun onSubtypeCheckedChange(type: String, isSelected: Boolean) {
        launchInViewModelScope {
            manager.toggleSubtype(type, isSelected)
        }
    }

    fun onApplyClicked() {
        launchInViewModelScope {
            manager.applyMapOptions()
        }
    }

    fun onCloseClicked() {
        launchInViewModelScope {
            manager.closeMapOptions()
        }
    }
}
