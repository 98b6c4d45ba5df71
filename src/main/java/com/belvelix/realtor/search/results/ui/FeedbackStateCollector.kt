/*
 * Starts the activity described by an open-feedback state, using the state's intent exactly as
 * supplied, and ignores every other feedback state.
 */
package com.belvelix.realtor.search.results.ui

import com.belvelix.realtor.functional.navigation.state.FeedbackState
import kotlinx.coroutines.flow.FlowCollector

class FeedbackStateCollector(
    private val activity: SearchResultsActivity
) : FlowCollector<FeedbackState> {
    override suspend fun emit(value: FeedbackState) {
        when (value) {
            is FeedbackState.OpenFeedback -> activity.startActivity(value.intent)
            else -> Unit
        }
    }
}
