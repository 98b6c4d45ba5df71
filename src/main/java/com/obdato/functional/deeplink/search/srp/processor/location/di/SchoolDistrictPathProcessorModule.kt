package com.obdato.functional.deeplink.search.srp.processor.location.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.location.SchoolDistrictPathProcessor

class SchoolDistrictPathProcessorModule {
    /**
     * Builds a new processor on every call; SchoolDistrictPathProcessor takes no dependencies.
     */
    fun provideSchoolDistrictPathProcessor(): SrpPathProcessor {
        return SchoolDistrictPathProcessor()
    }
}
