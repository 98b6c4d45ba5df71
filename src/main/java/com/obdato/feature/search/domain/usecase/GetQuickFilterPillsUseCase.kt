package com.obdato.feature.search.domain.usecase

import com.obdato.feature.search.presentation.model.ChipModel
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import kotlinx.coroutines.flow.Flow

/**
 * Returns a flow of quick-filter pills for the given property status.
 */
interface GetQuickFilterPillsUseCase {
    fun getPills(status: SearchPropertyStatus): Flow<List<ChipModel>>
}
