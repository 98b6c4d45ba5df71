package com.obdato.functional.deeplink.search.srp.processor.di

import com.obdato.functional.deeplink.search.srp.processor.PathSegmentTypeProcessor
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor

public class PathSegmentTypeProcessorModule {
    /**
     * Each call constructs a new PathSegmentTypeProcessor, so no instance is shared.
     */
    public fun createProcessor(): SrpPathProcessor = PathSegmentTypeProcessor()
}
