package com.obdato.functional.deeplink.search.srp.processor.di

import com.obdato.functional.deeplink.search.srp.processor.ForSaleRootPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor

public class ForSaleRootProcessorModule {
    /**
     * Each call constructs a new ForSaleRootPathProcessor, so no instance is shared.
     */
    public fun createProcessor(): SrpPathProcessor = ForSaleRootPathProcessor()
}
