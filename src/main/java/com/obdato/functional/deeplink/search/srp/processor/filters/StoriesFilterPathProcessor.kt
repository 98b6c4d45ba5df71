/*
 * Sets the stories filter from two exact segments: "with_singlestory" selects SINGLE and
 * "features-s2" selects MULTI.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.search_business.domain.model.StoriesTags

/*
features-s2
with_singlestory
 */
class StoriesFilterPathProcessor : SrpPathProcessor {

    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        return pathSegment == "with_singlestory" || pathSegment == "features-s2"
    }

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        // These branches mirror matchesSegment. Each branch overwrites storiesFilter, so if both
        // segments are applied, the later one decides the value.
        when {
            pathSegment == "with_singlestory" -> {
                builder.filtersBuilder.storiesFilter = StoriesTags.SINGLE
            }
            pathSegment == "features-s2" -> {
                builder.filtersBuilder.storiesFilter = StoriesTags.MULTI
            }
        }
    }
}
