/*
 * Marker annotation kept at runtime, so reflection can still see it.
 */
package com.belvelix.realtor.rdc_feature_flags.di

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class ExperimentationAttributes
