package com.belvelix.realtor.rdc_marketing.di

import javax.inject.Qualifier

/**
 * Qualifier for Braze analytic service dependency injection
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class BrazeAnalytics
