package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.StoriesFilterPathProcessor

class StoriesFilterPathProcessorModule {
    /**
     * Returns a fresh StoriesFilterPathProcessor each call; no instance is cached here.
     */
    fun createProcessor(): SrpPathProcessor {
        return StoriesFilterPathProcessor()
    }
}
