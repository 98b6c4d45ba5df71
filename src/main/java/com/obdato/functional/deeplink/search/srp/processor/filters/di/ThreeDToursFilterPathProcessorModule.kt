/*
 * Adds a ThreeDToursFilterPathProcessor to the SingletonComponent multibound
 * Set<SrpPathProcessor>, so consumers of the set receive it with the other processors.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.ThreeDToursFilterPathProcessor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class ThreeDToursFilterPathProcessorModule {
    /**
     * Unscoped, so Dagger calls this again whenever it builds the set and a new processor is made
     * each time.
     */
    @Provides
    @IntoSet
    fun createProcessor(): SrpPathProcessor {
        return ThreeDToursFilterPathProcessor()
    }
}
