package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.PendingContingentFilterPathProcessor

class PendingContingentFilterProcessorModule {
    /**
     * Builds a new PendingContingentFilterPathProcessor on every call; instances are never shared.
     */
    fun createProcessor(): SrpPathProcessor {
        return PendingContingentFilterPathProcessor()
    }
}
