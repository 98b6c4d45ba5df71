package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.ThreeDToursFilterPathProcessor

class ThreeDToursFilterPathProcessorModule {
    /**
     * Builds a new ThreeDToursFilterPathProcessor on every call; instances are never shared.
     */
    fun createProcessor(): SrpPathProcessor {
        return ThreeDToursFilterPathProcessor()
    }
}
