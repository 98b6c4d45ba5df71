package com.obdato.functional.deeplink.search.srp.processor.di

import com.obdato.functional.deeplink.search.srp.processor.JustSoldRootPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor

public class JustSoldRootProcessorModule {
    /**
     * Each call constructs a new JustSoldRootPathProcessor, so no instance is shared.
     */
    public fun createProcessor(): SrpPathProcessor = JustSoldRootPathProcessor()
}
