package com.belvelix.realtor.search.results.viewmodel

import androidx.lifecycle.ViewModel
import com.belvelix.realtor_core.network.tracking.TrackingGlobals
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View model of the search results screen: the tracking globals its events carry and the one-shot
 * toast states the screen shows.
 */
@HiltViewModel
class SearchResultsViewModel @Inject constructor() : ViewModel() {

    private val trackingGlobals = TrackingGlobals()

    fun getTrackingGlobals(): TrackingGlobals = trackingGlobals

    sealed class ToastViewState {
        object MoveInDateFilterExpired : ToastViewState()
    }
}
