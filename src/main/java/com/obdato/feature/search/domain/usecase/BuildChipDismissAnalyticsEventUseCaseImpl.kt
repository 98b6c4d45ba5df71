/*
 * Builds the dismiss analytics event for a chip by passing the call straight to
 * ChipDismissAnalyticsMapper. The use case holds no state.
 */
package com.obdato.feature.search.domain.usecase

import com.obdato.feature.search.presentation.model.ChipModel
import com.obdato.feature.search.presentation.vm.ChipDismissAnalyticsMapper
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import javax.inject.Inject

class BuildChipDismissAnalyticsEventUseCaseImpl @Inject constructor() : BuildChipDismissAnalyticsEventUseCase {

    /**
     * A null from the mapper is passed on unchanged.
     */
    override fun build(chip: ChipModel): SearchAnalyticsEvent.AppliedFilterChipDismissEvent? {
        // Delegate to the existing ChipDismissAnalyticsMapper.
        return ChipDismissAnalyticsMapper.analyticsEventFor(chip)
    }
}
