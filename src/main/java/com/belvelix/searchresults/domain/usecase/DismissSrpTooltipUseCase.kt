package com.belvelix.searchresults.domain.usecase

import com.belvelix.realtor.rdc_marketing.domain.marketingService.MarketingService
import javax.inject.Inject

/**
 * UseCase for dismissing the current tooltip in SRP.
 *
 * Delegates to MarketingService to handle the current promotable.
 */
class DismissSrpTooltipUseCase @Inject constructor(
    private val marketingService: MarketingService
) {
    /**
     * Acts on whatever MarketingService currently holds, not on a particular tooltip id.
     */
    operator fun invoke() {
        marketingService.handleCurrentPromotable()
    }
}
