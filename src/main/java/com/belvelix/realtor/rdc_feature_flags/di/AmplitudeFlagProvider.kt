package com.belvelix.realtor.rdc_feature_flags.di

import javax.inject.Qualifier

/**
 * Annotation used to identify Amplitude feature flags dependencies.
 * This allows for type-specific dependency injection of Amplitude-related components.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class AmplitudeFlagProvider
