/*
 * Adds an ApplyNowPathProcessor to the app-wide Hilt set of SrpPathProcessor, so anything that
 * injects Set<SrpPathProcessor> gets it together with the other path processors.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.ApplyNowPathProcessor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 *  Provides the [ApplyNowPathProcessor]
 */
@Module
@InstallIn(SingletonComponent::class)
class ApplyNowPathProcessorModule {
    /**
     * Unscoped, so Dagger runs this again and creates a new instance whenever the set is built.
     */
    @Provides
    @IntoSet
    fun createProcessor(): SrpPathProcessor {
        return ApplyNowPathProcessor()
    }
}
