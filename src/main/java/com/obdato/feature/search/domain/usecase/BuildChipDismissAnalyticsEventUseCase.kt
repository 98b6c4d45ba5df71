package com.obdato.feature.search.domain.usecase

import com.obdato.feature.search.presentation.model.ChipModel
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent

/**
 * Domain use case (interface) for constructing the `AppliedFilterChipDismissEvent` for a
 * dismissed chip.
 */
interface BuildChipDismissAnalyticsEventUseCase {
    /**
     * Returns a non-null event for every chip; there is no skip case.
     */
    fun build(chip: ChipModel): SearchAnalyticsEvent.AppliedFilterChipDismissEvent
}
