package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.OpenHousesOnlyPathProcessor

class OpenHousesOnlyPathProcessorModule {
    /**
     * Builds a new OpenHousesOnlyPathProcessor on every call; instances are never shared.
     */
    fun createProcessor(): SrpPathProcessor {
        return OpenHousesOnlyPathProcessor()
    }
}
