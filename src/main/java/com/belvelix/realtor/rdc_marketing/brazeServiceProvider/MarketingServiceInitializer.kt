/*
 * Startup contract for a marketing service that exposes its initialization state as a StateFlow,
 * which always holds a current value, plus a start trigger.
 */
package com.belvelix.realtor.rdc_marketing.brazeServiceProvider

import com.belvelix.realtor.rdc_marketing.brazeServiceProvider.model.MarketingServiceInitializationState
import kotlinx.coroutines.flow.StateFlow

interface MarketingServiceInitializer {
    val initializationState: StateFlow<MarketingServiceInitializationState>
    fun start()
}
