package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.LotSizeFilterPathProcessor

class LotSizeFilterPathProcessorModule {
    /**
     * Returns a fresh LotSizeFilterPathProcessor each call; no instance is cached here.
     */
    fun createProcessor(): SrpPathProcessor {
        return LotSizeFilterPathProcessor()
    }
}
