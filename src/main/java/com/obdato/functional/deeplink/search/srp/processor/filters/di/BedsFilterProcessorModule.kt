package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.BedsFilterPathProcessor

class BedsFilterProcessorModule {
    /**
     * Returns a fresh BedsFilterPathProcessor each call; no instance is cached here.
     */
    fun createProcessor(): SrpPathProcessor {
        return BedsFilterPathProcessor()
    }
}
