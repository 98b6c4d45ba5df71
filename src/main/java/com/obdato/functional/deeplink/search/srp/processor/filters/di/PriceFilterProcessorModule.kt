package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.PriceFilterPathProcessor

class PriceFilterProcessorModule {
    /**
     * Returns a fresh PriceFilterPathProcessor each call; no instance is cached here.
     */
    fun createProcessor(): SrpPathProcessor {
        return PriceFilterPathProcessor()
    }
}
