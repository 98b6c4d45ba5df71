/*
 * Lets classes that Hilt does not construct get the singleton SearchConversionEventTracker by
 * looking up this entry point from the singleton component instead of using constructor injection.
 */
package com.belvelix.foundation.analytics.di

import com.belvelix.foundation.analytics.conversion.SearchConversionEventTracker
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt entry point exposing [SearchConversionEventTracker].
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SearchConversionAnalyticsEntryPoint {
    fun getSearchConversionEventTracker(): SearchConversionEventTracker
}
