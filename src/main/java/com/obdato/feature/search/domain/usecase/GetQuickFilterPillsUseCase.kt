package com.obdato.feature.search.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import kotlinx.coroutines.flow.Flow

/**
 * Returns a flow of quick-filter pills for the given property status.
 */
interface GetQuickFilterPillsUseCase {
    /**
     * The star projection leaves callers no element type for emissions.
     */
    fun getPills(status: SearchPropertyStatus): Flow<*>
}
