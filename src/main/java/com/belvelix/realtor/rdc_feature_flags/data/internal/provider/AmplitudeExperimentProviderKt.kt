/*
 * Provider label for tracking, and the fetch wait limit (4000 ms).
 */
package com.belvelix.realtor.rdc_feature_flags.data.internal.provider

const val AMPLITUDE_EXPERIMENT_PROVIDER = "AmplitudeExperimentProvider"
const val TIMEOUT = 4000L
