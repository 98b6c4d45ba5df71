package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.SquareFeetPathProcessor

class SquareFeetPathProcessorModule {
    /**
     * Returns a fresh SquareFeetPathProcessor each call; no instance is cached here.
     */
    fun createProcessor(): SrpPathProcessor {
        return SquareFeetPathProcessor()
    }
}
