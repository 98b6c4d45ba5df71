package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.ApplyNowPathProcessor

/**
 *  Provides the [ApplyNowPathProcessor]
 */
class ApplyNowPathProcessorModule {
    /**
     * Builds a new ApplyNowPathProcessor on every call; instances are never shared.
     */
    fun createProcessor(): SrpPathProcessor {
        return ApplyNowPathProcessor()
    }
}
