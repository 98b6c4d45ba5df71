/*
 * Contract exposing initialization progress as a StateFlow of MarketingServiceInitializationState,
 * plus start and push-token registration calls.
 */
package com.belvelix.realtor.rdc_marketing.marketingServiceInitializer

import com.belvelix.realtor.rdc_marketing.marketingServiceInitializer.model.MarketingServiceInitializationState
import kotlinx.coroutines.flow.StateFlow

interface MarketingServiceInitializer {
    val initializationState : StateFlow<MarketingServiceInitializationState>
    fun start()

    fun registerPushToken(token : String)
}
