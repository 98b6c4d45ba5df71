/*
 * Contributes a ForSaleRootPathProcessor to the Hilt singleton graph's multibound set of
 * SrpPathProcessor, which injectors of that set receive with the others.
 */
package com.obdato.functional.deeplink.search.srp.processor.di

import com.obdato.functional.deeplink.search.srp.processor.ForSaleRootPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
public class ForSaleRootProcessorModule {
    @Provides
    @IntoSet
    public fun createProcessor(): SrpPathProcessor = ForSaleRootPathProcessor()
}
