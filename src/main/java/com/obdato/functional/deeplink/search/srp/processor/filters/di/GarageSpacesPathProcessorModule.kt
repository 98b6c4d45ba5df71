package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.GarageSpacesPathProcessor

class GarageSpacesPathProcessorModule {
    /**
     * Returns a fresh GarageSpacesPathProcessor each call; no instance is cached here.
     */
    fun createProcessor(): SrpPathProcessor {
        return GarageSpacesPathProcessor()
    }
}
