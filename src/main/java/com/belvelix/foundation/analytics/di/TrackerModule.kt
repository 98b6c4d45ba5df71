package com.belvelix.foundation.analytics.di

import com.belvelix.foundation.analytics.conversion.SearchConversionAnalyticsStore
import com.belvelix.foundation.analytics.conversion.SearchConversionAnalyticsStoreImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal interface TrackerModule {

    /**
     * One store for the whole app, so conversion events recorded on one screen are seen by the next.
     */
    @Binds
    @Singleton
    fun bindSearchConversionAnalyticsStore(impl: SearchConversionAnalyticsStoreImpl): SearchConversionAnalyticsStore
}
