/*
 * Contributes an OpenHousesOnlyPathProcessor to the Hilt singleton set of SrpPathProcessor, the
 * single collection through which path processors are injected.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.OpenHousesOnlyPathProcessor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class OpenHousesOnlyPathProcessorModule {
    /**
     * Unscoped, so whenever Dagger builds the set it runs this again and returns a new processor.
     */
    @Provides
    @IntoSet
    fun createProcessor(): SrpPathProcessor {
        return OpenHousesOnlyPathProcessor()
    }
}
