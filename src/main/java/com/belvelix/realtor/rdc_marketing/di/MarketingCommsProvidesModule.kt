/*
 * Supplies the Braze in-app message manager to the graph so PromotableService can take it by
 * constructor injection.
 */
package com.belvelix.realtor.rdc_marketing.di

import com.braze.ui.inappmessage.BrazeInAppMessageManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object MarketingCommsProvidesModule {
    @Provides
    @Singleton
    fun provideBrazeInAppMessageManager(): BrazeInAppMessageManager {
        // @Singleton caches this first result for every later injection.
        return BrazeInAppMessageManager.getInstance()
    }
}
