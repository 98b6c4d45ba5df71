/*
 * Implements the analytics-send use case by passing each event, unchanged, to the injected
 * tracker.
 */
package com.belvelix.leadform.sellers.domain.internal

import com.belvelix.leadform.sellers.SellersAnalyticsBaseEvent
import com.belvelix.leadform.sellers.domain.usecase.SendSellersAnalyticsEventUseCase
import com.belvelix.leadform.util.SellersAnalyticsTracker
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class SendSellersAnalyticsEventUseCaseImpl @Inject constructor(
    private val sellersAnalyticsTracker: SellersAnalyticsTracker,
) : SendSellersAnalyticsEventUseCase {

    override operator fun invoke(event: SellersAnalyticsBaseEvent) =
        sellersAnalyticsTracker.trackEvent(event)
}
