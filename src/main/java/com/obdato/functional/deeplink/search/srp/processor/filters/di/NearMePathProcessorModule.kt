package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.NearMePathProcessor

class NearMePathProcessorModule {
    /**
     * Returns a fresh NearMePathProcessor each call; no instance is cached here.
     */
    fun createProcessor(): SrpPathProcessor {
        return NearMePathProcessor()
    }
}
