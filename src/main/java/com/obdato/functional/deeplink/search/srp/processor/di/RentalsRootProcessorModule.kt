package com.obdato.functional.deeplink.search.srp.processor.di

import com.obdato.functional.deeplink.search.srp.processor.RentalsRootPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor

public class RentalsRootProcessorModule {
    /**
     * Each call constructs a new RentalsRootPathProcessor, so no instance is shared.
     */
    public fun createProcessor(): SrpPathProcessor = RentalsRootPathProcessor()
}
