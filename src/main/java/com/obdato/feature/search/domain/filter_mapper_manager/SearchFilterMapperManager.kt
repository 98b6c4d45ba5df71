package com.obdato.feature.search.domain.filter_mapper_manager

import com.belvelix.realtor.common.ui.components.uimodels.PropertyFilterItemUiModel
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus

/**
 * Manager for all Search Filter mapping functions.
 * Handles translation of search filter data into UI models for filter sheets and chips.
 */
interface SearchFilterMapperManager {

    /**
     * Builds the list of property type filter items for the property type filter sheet.
     *
     * @param searchType The current search property status to determine which types to show
     * @return List of PropertyFilterItemUiModel representing the filter options
     */
    fun getPropertyTypes(searchType: SearchPropertyStatus, propertyTypesKeysActivated: List<String>): List<PropertyFilterItemUiModel>

    /**
     * Builds the rooms chip label from room filters.
     *
     * @param filters The current search filters
     * @return The room range label
     */
    fun getRoomsChipLabel(filters: SearchFiltersCommon?): String

    /**
     * Builds the price range chip label from price filters.
     *
     * @param filters The current search filters containing priceMin and priceMax
     * @return The formatted price range or empty string
     */
    fun getPriceRangeLabel(filters: SearchFiltersCommon?): String

    /**
     * Builds the sort option label based on the selected sort option and search type.
     *
     * @param searchInput The current search input containing sort options and filters
     * @return The sort option label string
     */
    fun getSortOptionLabel(searchInput: SearchInput): String
}
