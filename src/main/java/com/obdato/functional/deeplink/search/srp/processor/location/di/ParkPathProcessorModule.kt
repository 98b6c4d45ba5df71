package com.obdato.functional.deeplink.search.srp.processor.location.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.location.ParkPathProcessor

class ParkPathProcessorModule {
    /**
     * Builds a new processor on every call; ParkPathProcessor takes no dependencies.
     */
    fun provideParkPathProcessor(): SrpPathProcessor {
        return ParkPathProcessor()
    }
}
