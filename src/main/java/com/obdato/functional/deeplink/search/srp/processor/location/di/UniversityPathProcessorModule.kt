package com.obdato.functional.deeplink.search.srp.processor.location.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.location.UniversityPathProcessor

class UniversityPathProcessorModule {
    /**
     * Builds a new processor on every call; UniversityPathProcessor takes no dependencies.
     */
    fun provideUniversityPathProcessor(): SrpPathProcessor {
        return UniversityPathProcessor()
    }
}
