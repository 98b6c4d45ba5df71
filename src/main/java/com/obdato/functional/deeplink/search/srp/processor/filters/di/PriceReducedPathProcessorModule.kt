/*
 * Contributes a PriceReducedPathProcessor to the app-level set of SrpPathProcessor, so it is
 * available wherever that set is injected.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.PriceReducedPathProcessor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class PriceReducedPathProcessorModule {
    /**
     * Unscoped, so each time the set is provided this method makes a new instance.
     */
    @Provides
    @IntoSet
    fun createProcessor(): SrpPathProcessor {
        return PriceReducedPathProcessor()
    }
}
