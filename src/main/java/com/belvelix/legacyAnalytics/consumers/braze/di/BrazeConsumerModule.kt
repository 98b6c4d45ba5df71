/*
 * Makes the internal BrazeConsumer available app-wide to code that injects an AnalyticsConsumer
 * marked with the BrazeAnalyticsConsumer qualifier.
 */
package com.belvelix.legacyAnalytics.consumers.braze.di

import com.belvelix.legacyAnalytics.AnalyticsConsumer
import com.belvelix.legacyAnalytics.consumers.braze.internal.BrazeConsumer
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class BrazeConsumerModule {
    @Binds
    @BrazeAnalyticsConsumer
    internal abstract fun bindBrazeConsumer(impl: BrazeConsumer): AnalyticsConsumer
}
