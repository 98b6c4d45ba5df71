/*
 * Suspends while feeding each non-null claim-home activity result to the view model's handler;
 * collectLatest cancels a running handler when a newer result arrives.
 */
package com.belvelix.realtor.search.results.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class ClaimHomeParityResultObserver(
    private val activity: SearchResultsActivity
) {
    suspend operator fun invoke() {
        with(activity.searchActivityMyHomeViewModel) {
            claimHomeParityActivityResultState
                .filterNotNull()
                .collectLatest(this::onClaimHomeActivityResult)
        }
    }
}
