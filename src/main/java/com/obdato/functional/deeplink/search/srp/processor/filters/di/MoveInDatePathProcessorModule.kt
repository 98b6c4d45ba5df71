package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.MoveInDatePathProcessor

class MoveInDatePathProcessorModule {
    /**
     * Returns a fresh MoveInDatePathProcessor each call; no instance is cached here.
     */
    fun createProcessor(): SrpPathProcessor {
        return MoveInDatePathProcessor()
    }
}
