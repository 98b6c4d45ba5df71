/*
 * Runs a multi-family search behind a property-type gate and maps non-empty results into a card
 * section that carries the caller's click callbacks. There are three outcomes. Empty covers both a
 * failed gate and an empty result list. Success wraps the mapped section. Error wraps any
 * throwable, after it is logged as a minor handled exception in the rentals group to New Relic.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.search_business.data.repository.MultiFamilySearchRepository
import com.obdato.functional.search_business.domain.internal.mapper.MultiFamilySearchDataMapper
import com.obdato.functional.search_business.domain.model.MultiFamilySearchState
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchPropertyType
import com.obdato.functional.search_business.domain.usecase.MultiFamilySearchUseCase
import javax.inject.Inject

/**
 * Implementation of [MultiFamilySearchUseCase].
 *
 * Gating: the search is only issued when every requested property type is Single Family,
 * Townhomes or Condos. Anything else, including an empty list, short-circuits to
 * [MultiFamilySearchState.Empty] without making a request.
 */
class MultiFamilySearchUseCaseImpl @Inject constructor(
    private val multiFamilySearchRepository: MultiFamilySearchRepository,
    private val mapper: MultiFamilySearchDataMapper,
    private val trackerManager: RDCTrackerManager,
): MultiFamilySearchUseCase {

    /**
     * Types are compared by server key, so the gate checks the strings sent to the server rather
     * than enum identity.
     */
    private val supportedPropertyTypes: Set<String> = setOf(
        SearchPropertyType.SINGLE_FAMILY.serverKey,
        SearchPropertyType.TOWNHOMES.serverKey,
        SearchPropertyType.CONDOS.serverKey,
    )

    override suspend fun searchMultiFamily(
        searchInput: SearchInput,
        onViewAllClick: () -> Unit,
        onCardClick: (Any?) -> Unit,
    ): MultiFamilySearchState {
        // A null commonFilters or propertyType becomes an empty list, which then fails the gate
        // below.
        val propertyTypes = searchInput.filters.commonFilters?.propertyType.orEmpty().map { it.serverKey }
        // The isNotEmpty check is needed because containsAll on an empty list is true. With it,
        // [SINGLE_FAMILY, CONDOS] passes, while an empty list or any list holding one other type
        // does not.
        val isSupported = propertyTypes.isNotEmpty() &&
            supportedPropertyTypes.containsAll(propertyTypes)

        if (!isSupported) {
            return MultiFamilySearchState.Empty
        }

        return try {
            val data = multiFamilySearchRepository.searchMultiFamily(searchInput)
            // A successful call with no results is treated like an unsupported search rather than
            // a Success with an empty section.
            if (data.results.isEmpty()) {
                MultiFamilySearchState.Empty
            } else {
                MultiFamilySearchState.Success(
                    mapper.buildCardSection(
                        data,
                        onViewAllClick,
                        onCardClick,
                    )
                )
            }
        } catch (e: Throwable) {
            // Because the catch takes Throwable, errors as well as exceptions are logged here
            // before being turned into a state.
            trackerManager.logEvent(
                TrackingEvent.HandledException(
                    action = Action.RENTAL_MULTI_FAMILY_HOME_SEARCH_FAILED,
                    throwable = e,
                    group = DevAnalyticGroup.RENTALS,
                    severity = SeverityLevel.MINOR,
                ),
                TrackingDestination.NEW_RELIC,
            )
            // The throwable is handed back inside the state rather than rethrown, so the caller
            // decides how to present it.
            MultiFamilySearchState.Error(e)
        }
    }
}
