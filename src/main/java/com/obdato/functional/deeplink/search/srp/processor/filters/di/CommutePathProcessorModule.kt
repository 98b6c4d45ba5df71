package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.CommutePathProcessor

class CommutePathProcessorModule {
    /**
     * Returns a fresh CommutePathProcessor each call; no instance is cached here.
     */
    fun createProcessor(): SrpPathProcessor {
        return CommutePathProcessor()
    }
}
