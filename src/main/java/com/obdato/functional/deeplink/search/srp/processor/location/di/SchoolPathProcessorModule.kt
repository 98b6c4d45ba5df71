/*
 * Adds a SchoolPathProcessor to the multibound Set<SrpPathProcessor> held by Hilt's singleton
 * component. The provider is unscoped and takes no dependencies, so each set resolution creates a
 * new instance.
 */
package com.obdato.functional.deeplink.search.srp.processor.location.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.location.SchoolPathProcessor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class SchoolPathProcessorModule {
    @Provides
    @IntoSet
    fun provideSchoolPathProcessor(): SrpPathProcessor {
        return SchoolPathProcessor()
    }
}
