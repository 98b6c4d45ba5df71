package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.FeatureFilterPathProcessor

class FeatureFilterPathProcessorModule {
    /**
     * Returns a fresh FeatureFilterPathProcessor each call; no instance is cached here.
     */
    fun createProcessor(): SrpPathProcessor {
        return FeatureFilterPathProcessor()
    }
}
