/*
 * Describes one search request: location, filters, sort, paging and extra id lists, all with
 * defaults so a bare SearchInput() is valid; it can be used wherever SrpDeepLinkData is expected.
 */
package com.obdato.functional.search_business.domain.model

import com.belvelix.realtor.rdc_feature_flags.domain.models.DefaultViewTypes
import com.obdato.functional.deeplink.SrpDeepLinkData

data class SearchInput(
        val location: SearchLocationInput = SearchLocationInput(),
        val filters: SearchFilters = SearchFilters(),
        val sortOptions: SearchInputSortOptions = SearchInputSortOptions(),
        val limit: Int = 200,
        val offset: Int = 0, // Pagination offset (0, 200, 400, 600...)
        val currentLocation: Coordinate? = null,
        val metadata: SearchMetadata? = null,
        val excludePropertyIds: List<String>? = null,
        val propertyIds: List<String>? = null,
        val viewModeFromDeeplink: DefaultViewTypes? = null,
        val propertiesIdsHidden: Set<String>? = null

): SrpDeepLinkData
