/*
 * Contributes a SchoolDistrictPathProcessor to the Set<SrpPathProcessor> multibinding in Hilt's
 * singleton component. It needs no dependencies and has no scope, so each resolution of the set
 * constructs it again.
 */
package com.obdato.functional.deeplink.search.srp.processor.location.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.location.SchoolDistrictPathProcessor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class SchoolDistrictPathProcessorModule {
    @Provides
    @IntoSet
    fun provideSchoolDistrictPathProcessor(): SrpPathProcessor {
        return SchoolDistrictPathProcessor()
    }
}
