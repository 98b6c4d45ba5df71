package com.belvelix.realtor.rdc_marketing.brazeServiceProvider.model

/**
 * Represents the initialization state of the marketing service.
 */
sealed class MarketingServiceInitializationState {
    /** Braze is initializing. */
    data object Initializing : MarketingServiceInitializationState()
    /** Braze initialization completed successfully. */
    data object Initialized : MarketingServiceInitializationState()
    /** Initialization failed with the provided [error]. */
    data class InitializationError(val error: Throwable) : MarketingServiceInitializationState()
}
