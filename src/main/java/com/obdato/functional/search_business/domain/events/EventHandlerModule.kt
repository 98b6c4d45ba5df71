/*
 * A Hilt module in the singleton component that adds three singleton EventHandler bindings to a
 * multibound set: the analytics, observability and customer-satisfaction managers. Each provider
 * returns the injected manager unchanged as its EventHandler supertype, so an injected Set of
 * EventHandler holds at least these three.
 */
package com.obdato.functional.search_business.domain.events

import com.obdato.functional.search_business.domain.events.handler.EventHandler
import com.obdato.functional.search_business.domain.events.handler.analytics.SRPAnalyticsManager
import com.obdato.functional.search_business.domain.events.handler.csat.SRPCustomerSatisfactionManager
import com.obdato.functional.search_business.domain.events.handler.observability.SRPObservabilityManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal object EventHandlerModule {
    /**
     * IntoSet adds to the set rather than binding EventHandler directly, which lets these three
     * providers of the same type coexist.
     */
    @Provides
    @IntoSet
    @Singleton
    fun analyticsHandler(analyticsManager: SRPAnalyticsManager): EventHandler {
        return analyticsManager
    }

    @Provides
    @IntoSet
    @Singleton
    fun observabilityHandler(observabilityManager: SRPObservabilityManager): EventHandler {
        return observabilityManager
    }

    @Provides
    @IntoSet
    @Singleton
    fun customerSatisfactionHandler(implementation: SRPCustomerSatisfactionManager): EventHandler {
        return implementation
    }
}
