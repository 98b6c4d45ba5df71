package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.ExpandedRadiusPathProcessor

class ExpandedRadiusPathProcessorModule {
    /**
     * Builds a new ExpandedRadiusPathProcessor on every call; instances are never shared.
     */
    fun createProcessor(): SrpPathProcessor {
        return ExpandedRadiusPathProcessor()
    }
}
