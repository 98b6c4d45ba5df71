/*
 * Routes every MarketingCommsService injection to PromotableService in the singleton component, so
 * all callers share its one @Singleton queue.
 */
package com.belvelix.realtor.rdc_marketing.di

import com.belvelix.realtor.rdc_marketing.domain.marketingcomms.internal.PromotableService
import com.belvelix.realtor.rdc_marketing.domain.marketingcomms.service.MarketingCommsService
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class MarketingCommsBindingsModule {
    /**
     * Callers of the interface reach the same instance.
     */
    @Binds
    internal abstract fun bindMarketingCommsService(impl: PromotableService): MarketingCommsService
}
