package com.belvelix.legacyAnalytics.consumers.braze.di

import com.belvelix.legacyAnalytics.AnalyticsConsumer
import com.belvelix.legacyAnalytics.consumers.braze.internal.BrazeConsumer

abstract class BrazeConsumerModule {
    /**
     * Annotation tells this BrazeConsumer binding apart from other AnalyticsConsumer bindings.
     */
    @BrazeAnalyticsConsumer
    internal abstract fun bindBrazeConsumer(impl: BrazeConsumer): AnalyticsConsumer
}
