package com.belvelix.searchresults.domain.usecase

import com.belvelix.realtor.rdc_marketing.domain.marketingService.MarketingService
import com.belvelix.realtor.rdc_marketing.marketingCommsService.model.PromotableTooltip

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * UseCase for observing the current tooltip to display in SRP.
 *
 * Emits only the first tooltip from the queue.
 */
class ObserveSrpTooltipUseCase @Inject constructor(
    private val marketingService: MarketingService
) {
    /**
     * Emits null when the queue is null or empty; otherwise only the head, so enqueue order
     * decides what shows.
     */
    suspend operator fun invoke(): Flow<PromotableTooltip?> {
        return marketingService.collectTooltips()
            .map { tooltips -> tooltips?.firstOrNull() }
    }
}
