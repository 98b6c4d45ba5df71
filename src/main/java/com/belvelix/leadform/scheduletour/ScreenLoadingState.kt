package com.belvelix.leadform.scheduletour

/**
 * The load of the listing the tour is for; only ScheduleTourDataReady carries content.
 */
sealed class ScreenLoadingState {
    object Loading : ScreenLoadingState()
    data class ScheduleTourDataReady(val scheduleTourData: ScheduleTourDisplayData) : ScreenLoadingState()
    object OnError : ScreenLoadingState()
}
