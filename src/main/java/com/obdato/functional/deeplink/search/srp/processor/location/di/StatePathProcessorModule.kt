package com.obdato.functional.deeplink.search.srp.processor.location.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.location.StatePathProcessor

class StatePathProcessorModule {
    /**
     * Builds a new processor on every call; StatePathProcessor takes no dependencies.
     */
    fun provideStatePathProcessor(): SrpPathProcessor {
        return StatePathProcessor()
    }
}
