package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.ForeclosurePathProcessor

class ForeclosurePathProcessorModule {
    /**
     * Returns a fresh ForeclosurePathProcessor each call; no instance is cached here.
     */
    fun createProcessor(): SrpPathProcessor {
        return ForeclosurePathProcessor()
    }
}
