package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.PriceReducedPathProcessor

class PriceReducedPathProcessorModule {
    /**
     * Returns a fresh PriceReducedPathProcessor each call; no instance is cached here.
     */
    fun createProcessor(): SrpPathProcessor {
        return PriceReducedPathProcessor()
    }
}
