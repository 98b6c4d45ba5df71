/*
 * Closed set of initialization states: two singleton data objects and an error case carrying the
 * Throwable behind it.
 */
package com.belvelix.realtor.rdc_marketing.marketingServiceInitializer.model

sealed class MarketingServiceInitializationState {
    data object Initializing: MarketingServiceInitializationState()
    data object Initialized: MarketingServiceInitializationState()
    data class InitializationError(val error : Throwable): MarketingServiceInitializationState()
}
