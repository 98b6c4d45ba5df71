/*
 * Puts a ZipPathProcessor into the Set<SrpPathProcessor> multibinding of Hilt's singleton
 * component. Hilt supplies the GetCityAndStateAutocompleteUseCase that the processor queries to
 * fill city and state. The provider is unscoped, so each set resolution builds a new processor.
 */
package com.obdato.functional.deeplink.search.srp.processor.location.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.location.ZipPathProcessor
import com.obdato.functional.search_business.domain.usecase.GetCityAndStateAutocompleteUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class ZipPathProcessorModule {
    @Provides
    @IntoSet
    fun provideZipPathProcessor(useCase: GetCityAndStateAutocompleteUseCase): SrpPathProcessor {
        return ZipPathProcessor(useCase)
    }
}
