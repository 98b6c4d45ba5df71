package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.Community55PlusProcessor

class Community55PlusProcessorModule {
    /**
     * Returns a fresh Community55PlusProcessor each call; no instance is cached here.
     */
    fun createProcessor(): SrpPathProcessor {
        return Community55PlusProcessor()
    }
}
