/*
 * Models deep-link override handling as in progress, finished, or failed with the thrown error.
 */
package com.belvelix.realtor.rdc_feature_flags.data.models

sealed class OverrideDeepLinkState {

    data class Error(val error: Throwable) : OverrideDeepLinkState()

    data object Initialized : OverrideDeepLinkState()

    data object Initializing : OverrideDeepLinkState()
}
