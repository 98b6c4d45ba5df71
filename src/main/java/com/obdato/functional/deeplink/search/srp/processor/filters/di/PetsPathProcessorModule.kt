package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.PetsPathProcessor

class PetsPathProcessorModule {
    /**
     * Returns a fresh PetsPathProcessor each call; no instance is cached here.
     */
    fun createProcessor(): SrpPathProcessor {
        return PetsPathProcessor()
    }
}
