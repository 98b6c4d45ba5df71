/*
 * Delegates feature filters to FeaturesStringParser, using one of two entry points depending on
 * the segment form.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.search.srp.processor.filters.stringparser.FeaturesStringParser
import com.obdato.functional.deeplink.search.util.DeepLinkConstants

/**
 * Applies feature filters from either a single known `with_` segment or a `features-` segment.
 */
public class FeatureFilterPathProcessor : SrpPathProcessor {
    /**
     * A segment matches through the `features-` prefix or by exact membership in
     * DeepLinkConstants.featureFilterKeys.
     */
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean =
        pathSegment.startsWith("features-") || DeepLinkConstants.featureFilterKeys.contains(pathSegment)

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        // A matched key from featureFilterKeys that lacks the `with_` prefix falls through both
        // branches and changes nothing.
        if(pathSegment.startsWith("with_")) {
            FeaturesStringParser(pathSegment).applyFeaturesByValue(builder)
        } else if (pathSegment.startsWith("features-")) {
            // Only the first `features-` is stripped, so `features-pool-garage` passes
            // `pool-garage` to the parser.
            val featuresPath = pathSegment.substringAfter("features-")
            FeaturesStringParser(featuresPath).applyFeatures(builder)
        }
    }
}
