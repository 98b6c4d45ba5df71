/*
 * Registers a SquareFeetPathProcessor in the app-wide Set<SrpPathProcessor> that Hilt assembles in
 * SingletonComponent from the @IntoSet providers.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.SquareFeetPathProcessor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class SquareFeetPathProcessorModule {
    /**
     * Unscoped, so every construction of the set runs this and returns a new processor.
     */
    @Provides
    @IntoSet
    fun createProcessor(): SrpPathProcessor {
        return SquareFeetPathProcessor()
    }
}
