/*
 * Declares the use case for sending one seller analytics event, which callers invoke like a
 * function: useCase(event).
 */
package com.belvelix.leadform.sellers.veteransunited.domain.usecase

import com.belvelix.leadform.sellers.veteransunited.domain.model.SellersVUAnalyticsEvent

interface SendSellersVUAnalyticsEventUseCase {
    operator fun invoke(event: SellersVUAnalyticsEvent)
}
