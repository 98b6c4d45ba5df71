/*
 * Registers a StatePathProcessor in the Set<SrpPathProcessor> that Hilt builds for the singleton
 * component. It has no scope annotation, so every resolution of the set makes a new instance.
 */
package com.obdato.functional.deeplink.search.srp.processor.location.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.location.StatePathProcessor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class StatePathProcessorModule {
    @Provides
    @IntoSet
    fun provideStatePathProcessor(): SrpPathProcessor {
        return StatePathProcessor()
    }
}
