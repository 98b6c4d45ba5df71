package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.NewConstructionPathProcessor

class NewConstructionPathProcessorModule {
    /**
     * Builds a new NewConstructionPathProcessor on every call; instances are never shared.
     */
    fun createProcessor(): SrpPathProcessor {
        return NewConstructionPathProcessor()
    }
}
