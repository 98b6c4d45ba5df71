/*
 * Tracks experiment setup as in progress, finished, or failed with the Throwable that caused it.
 */
package com.belvelix.realtor.rdc_feature_flags.data.models

sealed class ExperimentInitState {

    data class Error(val error: Throwable) : ExperimentInitState()

    data object Initialized : ExperimentInitState()

    data object Initializing : ExperimentInitState()
}
