/*
 * Contributes a CommutePathProcessor to the shared Set<SrpPathProcessor> binding in the Hilt
 * singleton component, next to the other path processors.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.CommutePathProcessor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class CommutePathProcessorModule {
    /**
     * Unscoped, so a new processor is made each time Dagger assembles the set.
     */
    @Provides
    @IntoSet
    fun createProcessor(): SrpPathProcessor {
        return CommutePathProcessor()
    }
}
