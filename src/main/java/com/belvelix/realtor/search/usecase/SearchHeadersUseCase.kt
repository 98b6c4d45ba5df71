package com.belvelix.realtor.search.usecase

import com.apollographql.apollo3.api.Optional
import com.belvelix.realtor.type.HomeSearchCriteria
import javax.inject.Inject

/**
 * Use case for search headers. Will encapsulate any business logic to determine which headers are attached to search requests
 */
class SearchHeadersUseCase @Inject constructor() {
    /**
     * Returns correct header for a Search Request for Buy or Rental.
     * Commute Headers Supported: commute_travel_time_variation
     * Add new headers here if more is needed to be supported
     */
    fun getSearchHeaders(homeSearchCriteria: HomeSearchCriteria): Map<String, String>? {
        // Only a present commute value adds the A/B header. Otherwise the result is null rather
        // than an empty map, so callers must handle null.
        val headers = if (homeSearchCriteria.commute is Optional.Present) {
            mapOf("rdc-ab-tests" to "commute_travel_time_variation:v1")
        } else {
            null
        }
        return headers
    }
}
