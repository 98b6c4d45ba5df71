package com.obdato.feature.search.domain.usecase

import com.obdato.feature.search.presentation.model.ChipModel
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent

/**
 * Domain use case (interface) for constructing the `AppliedFilterChipDismissEvent` for a
 * dismissed chip.
 */
interface BuildChipDismissAnalyticsEventUseCase {
    /**
     * Returns null for a chip type that has no dismiss event.
     */
    fun build(chip: ChipModel): SearchAnalyticsEvent.AppliedFilterChipDismissEvent?
}
