/*
 * Opens the commute search panel when a show-commute-search state arrives and leaves it alone if
 * it is already open; other states do nothing.
 */
package com.belvelix.realtor.search.results.ui

import com.belvelix.realtor.search.state.CommuteSearchState
import kotlinx.coroutines.flow.FlowCollector

class CommuteSearchStateCollector(
    private val activity: SearchResultsActivity
) : FlowCollector<CommuteSearchState> {
    override suspend fun emit(value: CommuteSearchState) {
        when (value) {
            is CommuteSearchState.ShowCommuteSearch -> {
                val fragment = activity.srpCommutePanelFragment
                // A null fragment passes this check, but the safe call below then does nothing, so
                // only an existing, closed panel receives slideUpDownPanel(true).
                if (fragment == null || !fragment.isPanelOpen) {
                    activity.srpCommutePanelFragment?.slideUpDownPanel(true)
                }
            }
            else -> Unit
        }
    }
}
