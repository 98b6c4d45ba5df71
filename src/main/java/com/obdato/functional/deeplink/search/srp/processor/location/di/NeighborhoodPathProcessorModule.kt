package com.obdato.functional.deeplink.search.srp.processor.location.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.location.NeighborhoodPathProcessor

class NeighborhoodPathProcessorModule {
    /**
     * Builds a new processor on every call; NeighborhoodPathProcessor takes no dependencies.
     */
    fun provideNeighborhoodPathProcessor(): SrpPathProcessor {
        return NeighborhoodPathProcessor()
    }
}
