package com.obdato.functional.deeplink.search.srp.processor.location.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.location.CityPathProcessor

class CityPathProcessorModule {
    /**
     * Builds a new processor on every call; CityPathProcessor takes no dependencies.
     */
    fun provideCityPathProcessor(): SrpPathProcessor {
        return CityPathProcessor()
    }
}
