/*
 * Marks whether an experiment value came from a local override or from Amplitude.
 */
package com.belvelix.realtor.rdc_feature_flags.data.models

enum class ExperimentSource {
    OVERRIDE,
    AMPLITUDE
}
