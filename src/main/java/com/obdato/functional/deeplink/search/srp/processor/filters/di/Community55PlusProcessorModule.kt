/*
 * Registers a Community55PlusProcessor into the SingletonComponent set of SrpPathProcessor, so it
 * is available wherever that set is injected.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.Community55PlusProcessor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class Community55PlusProcessorModule {
    /**
     * With no scope annotation, each request for the set makes Dagger call this and build a new
     * processor.
     */
    @Provides
    @IntoSet
    fun createProcessor(): SrpPathProcessor {
        return Community55PlusProcessor()
    }
}
