package com.obdato.feature.search.domain.usecase.quickfilters

import com.obdato.feature.search.presentation.model.ChipModel
import kotlinx.coroutines.flow.Flow

/**
 * Applied-filter chips for the filter panel, with custom display text where a filter carries one.
 */
interface GetAppliedFilterPanelChipsUseCase {
    /**
     * Each emission is the complete chip list to show, and it can be empty.
     */
    operator fun invoke(): Flow<List<ChipModel>>
}
