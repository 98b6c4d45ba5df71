/*
 * Holds search parameters in mutable properties and hands the whole builder to a
 * SearchInputFactory, which produces the SearchInput when build is called.
 */
package com.obdato.functional.deeplink.search.srp

import com.belvelix.realtor.rdc_feature_flags.domain.models.DefaultViewTypes
import com.obdato.functional.deeplink.search.util.DeepLinkSegmentType
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchInputSortOptions
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus

/**
 * The filter and location builders are fixed instances meant to be filled in place, while the
 * viewport builder stays null until assigned.
 */
class SearchInputBuilder(
    var propertyStatus: SearchPropertyStatus? = null,
    var sortOptions: SearchInputSortOptions? = null,
    val filtersBuilder: SearchFiltersBuilder = SearchFiltersBuilder(),
    val locationBuilder: SearchLocationBuilder = SearchLocationBuilder(),
    var viewportBuilder: SearchViewportBuilder? = null,
    var listViewMode: DefaultViewTypes? = null,
    var segmentType: DeepLinkSegmentType? = null,
) {
    private val inputFactory = SearchInputFactory()
    /**
     * Passes this builder itself, so the factory reads whatever values are set at call time.
     */
    fun build(): SearchInput = inputFactory.buildSearchInput(this)
}
