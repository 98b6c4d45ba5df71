/*
 * Takes filter criteria and returns a star-projected flow, so callers receive elements as Any?.
 */
package com.obdato.collections.domain.usecase

import com.obdato.collections.domain.model.FilterCriteriaDomainModel
import kotlinx.coroutines.flow.Flow

interface GetFilteredListingsUseCase {

    fun getFilteredListings(filterCriteria: FilterCriteriaDomainModel): Flow<*>
}
