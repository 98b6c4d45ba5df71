package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.HomeAgeProcessor

class HomeAgeProcessorModule {
    /**
     * Returns a fresh HomeAgeProcessor each call; no instance is cached here.
     */
    fun createProcessor(): SrpPathProcessor {
        return HomeAgeProcessor()
    }
}
