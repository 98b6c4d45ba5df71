/*
 * Runs a home search that mixes promoted listings into the results. It first builds promotion
 * input from a promotions config, chosen by whether the filters are set to for-rent, and from two
 * feature flags. Then, on the injected IO dispatcher, it maps the search input, fetches a promoted
 * page from the repository, reports any experiment exposure and maps the page to a SearchResult.
 * The outer runCatching turns exceptions from these steps into a failed Result. Exposure-tracking
 * failures are caught on their own and logged, so they do not fail the search.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.models.RentalsFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetListingPromotionsConfigUseCase
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.search_business.data.repository.SearchRepository
import com.obdato.functional.search_business.domain.internal.mapper.PerformSearchInputMapper
import com.obdato.functional.search_business.domain.internal.mapper.PerformSearchResultMapper
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchResult
import com.obdato.functional.search_business.domain.usecase.PerformHomeSearchUseCase
import com.obdato.functional.search_business.domain.usecase.SearchAlgoExposureUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class PerformHomeSearchUseCaseImpl @Inject constructor(
    private val searchRepository: SearchRepository,
    private val inputMapper: PerformSearchInputMapper,
    private val resultMapper: PerformSearchResultMapper,
    private val listingPromotionsConfigUseCase: GetListingPromotionsConfigUseCase,
    private val featureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    private val searchAlgoExposureUseCase: SearchAlgoExposureUseCase,
    private val rdcTrackerManager: RDCTrackerManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : PerformHomeSearchUseCase {

    override suspend fun performHomeSearch(input: SearchInput, isExpanded: Boolean): Result<SearchResult> {
        // Exceptions from the config lookup, the flag reads, the mapping and the repository call
        // become Result.failure here instead of reaching the caller.
        return runCatching {
            // The Boolean argument is true only when the status mode is FOR_RENT, so every other
            // mode gets the same config lookup as non-rental.
            val promotionConfig = listingPromotionsConfigUseCase(
                input.filters.searchPropertyStatusMode == SearchPropertyStatus.FOR_RENT
            )
            // Both the rental and the sale flag are read whatever the status mode, and both are
            // passed to the mapper alongside the config.
            val isRentalEnabled = featureFlagEnabledUseCase(RentalsFeatureKeys.AND_PROMOTED_LISTINGS_RENTALS)
            val isSaleEnabled = featureFlagEnabledUseCase(FeatureKey.AND_PROMOTED_LISTINGS_SALE)
            val promotionInput = inputMapper.toPromotionInputData(
                input,
                promotionConfig,
                isRentalEnabled,
                isSaleEnabled
            )

            // Promotion input is built before this switch, so only the search-input mapping, the
            // repository call, exposure tracking and result mapping run on the IO dispatcher.
            withContext(dispatcher) {
                val searchInput = inputMapper.toSearchInputData(input)
                // Limit and offset come straight from the input. The draw-or-autocomplete flag is
                // derived from the location's search mode, and isExpanded is passed through
                // unchanged.
                val data = searchRepository.getPromotedSearchPage(
                    searchInput,
                    promotionInput,
                    input.limit,
                    input.offset,
                    inputMapper.isDrawOrAutocomplete(input.location.searchMode),
                    isExpanded
                )
                // A failed exposure event is only reported; the search result is still returned.
                runCatching {
                    // Exposure is tracked only when the page carries an experiment; a null
                    // experiment skips tracking without logging anything.
                    data.experiment?.let { searchAlgoExposureUseCase.trackExposure(it) }
                }.onFailure { exception ->
                    rdcTrackerManager.logEvent(
                        TrackingEvent.HandledException(
                            action = Action.SEARCH_ALGO_EXPOSURE_EVENT_FAILURE,
                            throwable = exception,
                            group = DevAnalyticGroup.SEARCH,
                            severity = SeverityLevel.MINOR
                        ),
                        TrackingDestination.NEW_RELIC
                    )
                }
                // This mapped value is what withContext returns, and it becomes the successful
                // Result of the outer runCatching.
                resultMapper.toSearchResult(data)
            }
        }
    }
}
