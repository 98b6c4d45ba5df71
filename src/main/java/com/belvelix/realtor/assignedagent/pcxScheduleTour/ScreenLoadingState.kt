/*
 * Represents a screen's load as exactly one of three states: loading, ready with its DisplayData,
 * or failed.
 */
package com.belvelix.realtor.assignedagent.pcxScheduleTour

sealed class ScreenLoadingState {
    object Loading : ScreenLoadingState()
    data class DataReady(val screenData: DisplayData) : ScreenLoadingState()
    object OnError : ScreenLoadingState()
}
