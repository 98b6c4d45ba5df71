/*
 * Although this module sits in the filters di package, it contributes SortPathProcessor from the
 * parent processor package to the singleton Set<SrpPathProcessor>.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SortPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class SortPathProcessorModule {
    /**
     * Not scoped, so Dagger creates a fresh instance each time it builds the set.
     */
    @Provides
    @IntoSet
    fun createProcessor(): SrpPathProcessor {
        return SortPathProcessor()
    }
}
