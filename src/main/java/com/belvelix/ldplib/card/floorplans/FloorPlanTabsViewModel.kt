/*
 * Loads the floor plan card data from ListingDetailRepository into a LiveData view state and
 * reports tab selections to analytics. selectTab writes into a StateFlow, and the collector
 * started in init passes each new selection to trackTabSelection. A StateFlow drops a value equal
 * to the current one, so selecting the same tab object twice in a row tracks only once. Call
 * setSuppressTabTracking(true) before a selection to skip tracking for that one selection only.
 */
package com.belvelix.ldplib.card.floorplans

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.tabs.TabLayout
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.domain.model.FloorPlanCardModel
import com.obdato.designsystems.ui.utils.removeWhitespace
import com.obdato.designsystems.ui.utils.textBeforeParenthesis
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class FloorPlanTabsViewModel @Inject constructor(
    private val listingDetailRepository: ListingDetailRepository,
) : ViewModel() {
    /**
     * Stays private and mutable so that only loadFloorPlans changes the state, while the UI
     * observes it through getViewState.
     */
    private val viewState = MutableLiveData<ViewState>()
    fun getViewState(): LiveData<ViewState> = viewState


    sealed class TabValue {
        data class TabValueSelected(val tab: TabLayout.Tab) : TabValue()
        object TabValueUnknown : TabValue()
    }

    sealed class ViewState {
        object InitialState: ViewState()
        data class FloorPlanTabsModelLoaded(val tabs: List<Any>?, val cardViewModel: FloorPlanCardModel?) : ViewState()
        object FloorPlanError : ViewState()
    }

    /**
     * Starts as TabValueUnknown, so the collector's first emission does nothing and no event is
     * sent until a real tab is chosen.
     */
    private val selectedTab = MutableStateFlow<TabValue>(TabValue.TabValueUnknown)

    fun loadFloorPlans() {
        viewState.value = ViewState.InitialState
        val cardViewModel = listingDetailRepository.getListingDetailModel()
        // A missing listing model ends in FloorPlanError, and FloorPlanTabsModelLoaded is never
        // emitted.
        if (cardViewModel == null) {
            viewState.value = ViewState.FloorPlanError
            return
        }
        viewState.value = ViewState.FloorPlanTabsModelLoaded(cardViewModel.floorPlanCardModel.tabs, cardViewModel.floorPlanCardModel)
    }

    /**
     * A null tab is ignored, which leaves the last selection in place.
     */
    fun selectTab(tab: TabLayout.Tab?) {
        tab?.let {
            selectedTab.value = TabValue.TabValueSelected(it)
        }
    }

    init {
        selectedTab
            .onEach { tabValue ->
                when (tabValue) {
                    is TabValue.TabValueSelected -> {
                        trackTabSelection(tabValue.tab)
                    }

                    is TabValue.TabValueUnknown -> {

                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun trackTabSelection(tab: TabLayout.Tab) {
        // The flag is cleared as it is used, so it skips exactly one selection.
        if (suppressTabTracking) {
            suppressTabTracking = false
            return
        }
        // A tab with no text sends no event. Otherwise the name is trimmed before the parenthesis,
        // stripped of spaces and lowercased before it goes to tracking.
        val tabName = tab.text?.toString()?.textBeforeParenthesis()?.removeWhitespace()?.lowercase()
            ?: return
        FloorPlanTrackingUtil.trackTabSelected(tabName)
    }
    private var suppressTabTracking = false

    fun setSuppressTabTracking(suppress: Boolean) {
        suppressTabTracking = suppress
    }
}
