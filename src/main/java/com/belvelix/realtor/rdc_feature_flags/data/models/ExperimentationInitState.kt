/*
 * Models the three states of experimentation setup; Error carries the Throwable that caused the
 * failure.
 */
package com.belvelix.realtor.rdc_feature_flags.data.models

sealed class ExperimentationInitState {
    data object Initializing: ExperimentationInitState()
    data object Initialized: ExperimentationInitState()
    data class Error(
        val error: Throwable
    ): ExperimentationInitState()
}
