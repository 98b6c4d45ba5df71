package com.obdato.functional.deeplink.search.srp.processor.filters.di

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.VirtualToursFilterPathProcessor

class VirtualToursFilterPathProcessorModule {
    /**
     * Builds a new VirtualToursFilterPathProcessor on every call; instances are never shared.
     */
    fun createProcessor(): SrpPathProcessor {
        return VirtualToursFilterPathProcessor()
    }
}
