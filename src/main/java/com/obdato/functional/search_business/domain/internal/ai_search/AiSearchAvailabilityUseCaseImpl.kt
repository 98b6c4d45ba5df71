/*
 * Decides whether AI search can be offered for an autocomplete request by requiring both the AI
 * search feature flag and a for-sale property status.
 */
package com.obdato.functional.search_business.domain.internal.ai_search

import com.obdato.functional.search_business.domain.internal.AiSearchAvailabilityUseCase
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestionRequest
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.usecase.ai_search.GetAiSearchFeatureFlagUseCase
import javax.inject.Inject

internal class AiSearchAvailabilityUseCaseImpl @Inject constructor(
    private val getAiSearchFeatureFlagUseCase: GetAiSearchFeatureFlagUseCase
) : AiSearchAvailabilityUseCase {
    override fun isAiSearchAvailable(request: LocationAutoCompleteSuggestionRequest): Boolean {
        // The flag check runs first and short-circuits, so the request's status is read only when
        // the flag is on, and any status other than FOR_SALE gives false.
        return getAiSearchFeatureFlagUseCase() &&
            request.searchPropertyStatus in FOR_SALE_STATUSES
    }

    private companion object {
        private val FOR_SALE_STATUSES = listOf(SearchPropertyStatus.FOR_SALE)
    }
}
