package com.belvelix.realtor.rdc_feature_flags.di

import javax.inject.Qualifier

/**
 * Qualifier annotation for providing custom JSON serialization/deserialization for
 * experimentation-related classes.
 *
 * This annotation is used to qualify [com.google.gson.Gson] instances that are specifically configured
 * for experimentation data serialization requirements.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class ExperimentationGson
