/*
 * Forwards each analytics event unchanged to the injected SellersVUAnalyticsTracker, and is scoped
 * as a singleton so the component reuses one instance and its tracker.
 */
package com.belvelix.leadform.sellers.veteransunited.domain.internal

import com.belvelix.leadform.sellers.veteransunited.domain.model.SellersVUAnalyticsEvent
import com.belvelix.leadform.sellers.veteransunited.domain.usecase.SendSellersVUAnalyticsEventUseCase
import com.belvelix.leadform.sellers.veteransunited.utils.SellersVUAnalyticsTracker
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class SendSellersVUAnalyticsEventUseCaseImpl @Inject constructor(
    private val sellersVUAnalyticsTracker: SellersVUAnalyticsTracker,
) : SendSellersVUAnalyticsEventUseCase {
    override fun invoke(event: SellersVUAnalyticsEvent) {
        // No filtering or mapping happens here; the tracker's trackEvent alone decides what is
        // sent.
        sellersVUAnalyticsTracker.trackEvent(event)
    }
}
