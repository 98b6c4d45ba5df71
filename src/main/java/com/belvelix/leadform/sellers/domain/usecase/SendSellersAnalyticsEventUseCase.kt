/*
 * Contract that accepts any SellersAnalyticsBaseEvent, is called with invoke syntax and returns
 * Unit.
 */
package com.belvelix.leadform.sellers.domain.usecase

import com.belvelix.leadform.sellers.SellersAnalyticsBaseEvent

interface SendSellersAnalyticsEventUseCase {
    operator fun invoke(event: SellersAnalyticsBaseEvent)
}
