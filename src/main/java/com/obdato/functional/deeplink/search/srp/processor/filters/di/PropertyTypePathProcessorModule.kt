package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.PropertyTypePathProcessor

class PropertyTypePathProcessorModule {
    /**
     * Returns a fresh PropertyTypePathProcessor each call; no instance is cached here.
     */
    fun createProcessor(): SrpPathProcessor {
        return PropertyTypePathProcessor()
    }
}
