package com.belvelix.leadform.sellers.domain.internal

import com.belvelix.leadform.sellers.SellersAnalyticsBaseEvent
import com.belvelix.leadform.sellers.domain.usecase.SendSellersAnalyticsEventUseCase
import com.belvelix.leadform.util.SellersAnalyticsTracker

internal class SendSellersAnalyticsEventUseCaseImpl(
    private val sellersAnalyticsTracker: SellersAnalyticsTracker,
) : SendSellersAnalyticsEventUseCase {

    /**
     * Forwards the event unchanged; nothing is filtered, batched or changed here.
     */
    override operator fun invoke(event: SellersAnalyticsBaseEvent) =
        sellersAnalyticsTracker.trackEvent(event)
}
