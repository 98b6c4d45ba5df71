package com.belvelix.realtor_core.di

import com.google.gson.Gson

/**
 * Module for JSON serialization using Gson.
 *
 * Provides a new [Gson] instance for JSON conversion.
 */
class GsonModule {

    /**
     * Each call builds a separate default-configured instance.
     */
    fun provideGson(): Gson = Gson()
}
