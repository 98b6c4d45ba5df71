/*
 * Turns one tab's floor plans from the repository into a view state exposed as LiveData. The state
 * is EmptyState until loadFloorPlans runs.
 */
package com.belvelix.ldplib.card.floorplans

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvelix.ldplib.domain.model.RentalFloorPlanModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FloorPlansViewModel @Inject constructor(
    private val repository: IFloorPlansRepository,
) : ViewModel() {

    private val viewState = MutableLiveData<ViewState>(ViewState.EmptyState)

    fun getViewState(): LiveData<ViewState> = viewState

    fun loadFloorPlans(tabIndex: Int) {
        val floorPlans = repository.getFloorPlans(tabIndex)
        // A null list, for example from a tab index past the last tab, becomes FloorPlanError, and
        // an empty list becomes EmptyState. The value is set with setValue, so this must run on
        // the main thread.
        viewState.value = when {
            floorPlans == null -> ViewState.FloorPlanError
            floorPlans.isEmpty() -> ViewState.EmptyState
            else -> ViewState.FloorPlanLoaded(floorPlans)
        }
    }

    fun trackFloorPlansShown() {
        FloorPlanTrackingUtil.trackShowMoreClick()
    }

    sealed class ViewState {
        data object EmptyState : ViewState()
        data object FloorPlanError : ViewState()
        data class FloorPlanLoaded(val floorPlans: List<RentalFloorPlanModel>) :
            ViewState()
    }
}
