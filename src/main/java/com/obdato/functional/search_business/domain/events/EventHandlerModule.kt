package com.obdato.functional.search_business.domain.events

import com.obdato.functional.search_business.domain.events.handler.EventHandler
import com.obdato.functional.search_business.domain.events.handler.analytics.SRPAnalyticsManager
import com.obdato.functional.search_business.domain.events.handler.csat.SRPCustomerSatisfactionManager
import com.obdato.functional.search_business.domain.events.handler.observability.SRPObservabilityManager

/**
 * Each function returns its argument typed as EventHandler. No wrapper or new instance is made, so
 * each manager must itself implement EventHandler.
 */
internal object EventHandlerModule {
    fun analyticsHandler(analyticsManager: SRPAnalyticsManager): EventHandler {
        return analyticsManager
    }

    fun observabilityHandler(observabilityManager: SRPObservabilityManager): EventHandler {
        return observabilityManager
    }

    fun customerSatisfactionHandler(implementation: SRPCustomerSatisfactionManager): EventHandler {
        return implementation
    }
}
