package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SortPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor

class SortPathProcessorModule {
    /**
     * SortPathProcessor lives in the processor package, not filters; new per call.
     */
    fun createProcessor(): SrpPathProcessor {
        return SortPathProcessor()
    }
}
