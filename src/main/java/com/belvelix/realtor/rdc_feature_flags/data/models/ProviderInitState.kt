/*
 * Reports a provider's setup as initializing, initialized, or failed with the captured Throwable.
 */
package com.belvelix.realtor.rdc_feature_flags.data.models

sealed class ProviderInitState {

    data class Error(val error: Throwable) : ProviderInitState()

    data object Initialized : ProviderInitState()

    data object Initializing : ProviderInitState()
}
