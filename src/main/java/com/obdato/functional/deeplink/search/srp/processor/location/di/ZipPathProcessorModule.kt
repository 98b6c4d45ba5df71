package com.obdato.functional.deeplink.search.srp.processor.location.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.location.ZipPathProcessor
import com.obdato.functional.search_business.domain.usecase.GetCityAndStateAutocompleteUseCase

class ZipPathProcessorModule {
    /**
     * The use case is passed straight through, since ZipPathProcessor needs it to look up the city
     * and state.
     */
    fun provideZipPathProcessor(useCase: GetCityAndStateAutocompleteUseCase): SrpPathProcessor {
        return ZipPathProcessor(useCase)
    }
}
