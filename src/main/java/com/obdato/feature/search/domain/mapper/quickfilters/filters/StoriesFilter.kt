/*
 * Maps the stories choice of a buy or just-sold search to a single-story or multi-story quick
 * filter, carrying only a string resource and no params.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.functional.search_business.domain.model.SearchBuyAndJustSoldFilters
import com.obdato.functional.search_business.domain.model.StoriesTags

class StoriesFilter(
    private val filters: SearchBuyAndJustSoldFilters?,
) : FilterMapper {

    override fun map(): FiltersMappersResult =
        when (filters?.stories) {
            StoriesTags.MULTI -> FiltersMappersResult.MultiStoryType(R.string.multi_story)
            StoriesTags.SINGLE -> FiltersMappersResult.SingleStoryType(R.string.single_story)
            else -> FiltersMappersResult.Empty
        }
}
