package com.belvelix.legacyAnalytics.consumers.braze.di

import javax.inject.Qualifier

/**
 * Marks the Braze-specific AnalyticsConsumer binding.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BrazeAnalyticsConsumer
