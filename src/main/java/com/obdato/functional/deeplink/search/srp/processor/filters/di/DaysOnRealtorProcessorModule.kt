package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.DaysOnRealtorProcessor

class DaysOnRealtorProcessorModule {
    /**
     * Returns a fresh DaysOnRealtorProcessor each call; no instance is cached here.
     */
    fun createProcessor(): SrpPathProcessor {
        return DaysOnRealtorProcessor()
    }
}
