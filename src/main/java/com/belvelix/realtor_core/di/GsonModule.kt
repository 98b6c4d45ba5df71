package com.belvelix.realtor_core.di

import com.belvelix.realtor_core.di.annotation.GenericGson
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Module for JSON serialization using Gson.
 *
 * Provides a new [Gson] instance for JSON conversion.
 */
@Module
@InstallIn(SingletonComponent::class)
class GsonModule {

    /**
     * Each call builds a separate default-configured instance.
     */
    @Provides
    @Singleton
    @GenericGson
    fun provideGson(): Gson = Gson()
}
