/*
 * Qualifier that selects the Braze MarketingServiceInitializer binding for injection.
 */
package com.belvelix.realtor.rdc_marketing.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class BrazeInitializer
