package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.RentSpecialsPathProcessor

class RentSpecialsPathProcessorModule {
    /**
     * Returns a fresh RentSpecialsPathProcessor each call; no instance is cached here.
     */
    fun createProcessor(): SrpPathProcessor {
        return RentSpecialsPathProcessor()
    }
}
