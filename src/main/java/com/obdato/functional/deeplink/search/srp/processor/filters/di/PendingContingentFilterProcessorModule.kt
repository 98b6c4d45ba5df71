/*
 * Adds a PendingContingentFilterPathProcessor to the app-wide Set<SrpPathProcessor>. Note that the
 * module name leaves out "Path", but the class it provides includes it.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.PendingContingentFilterPathProcessor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class PendingContingentFilterProcessorModule {
    /**
     * With no scope, each construction of the set calls this and creates a separate processor
     * instance.
     */
    @Provides
    @IntoSet
    fun createProcessor(): SrpPathProcessor {
        return PendingContingentFilterPathProcessor()
    }
}
