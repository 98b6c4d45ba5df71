package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.BathsFilterPathProcessor

class BathsFilterProcessorModule {
    /**
     * Returns a fresh BathsFilterPathProcessor each call; no instance is cached here.
     */
    fun createProcessor(): SrpPathProcessor {
        return BathsFilterPathProcessor()
    }
}
