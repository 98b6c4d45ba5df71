package com.obdato.functional.deeplink.search.srp.processor.location.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.location.CountyPathProcessor

class CountyPathProcessorModule {
    /**
     * Builds a new processor on every call; CountyPathProcessor takes no dependencies.
     */
    fun provideCountyPathProcessor(): SrpPathProcessor {
        return CountyPathProcessor()
    }
}
