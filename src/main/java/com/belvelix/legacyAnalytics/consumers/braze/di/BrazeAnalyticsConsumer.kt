package com.belvelix.legacyAnalytics.consumers.braze.di

/**
 * Marks the Braze-specific AnalyticsConsumer binding.
 */
@Retention(AnnotationRetention.BINARY)
annotation class BrazeAnalyticsConsumer
