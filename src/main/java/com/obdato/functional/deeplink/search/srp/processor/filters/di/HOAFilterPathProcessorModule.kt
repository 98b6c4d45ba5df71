package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.HOAFilterPathProcessor

class HOAFilterPathProcessorModule {
    /**
     * Returns a fresh HOAFilterPathProcessor each call; no instance is cached here.
     */
    fun createProcessor(): SrpPathProcessor {
        return HOAFilterPathProcessor()
    }
}
