package com.obdato.functional.deeplink.search.srp.processor.location.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.location.SchoolPathProcessor

class SchoolPathProcessorModule {
    /**
     * Builds a new processor on every call; SchoolPathProcessor takes no dependencies.
     */
    fun provideSchoolPathProcessor(): SrpPathProcessor {
        return SchoolPathProcessor()
    }
}
