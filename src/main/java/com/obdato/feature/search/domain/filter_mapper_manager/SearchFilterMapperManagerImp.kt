/*
 * Implements the filter mapper manager. Property type, rooms and price requests are forwarded
 * unchanged to the injected mappers. The sort label is resolved here: it reads the search status
 * from the input's filters, picks the sort option stored for that status, and asks the sort
 * options mapper for a triple. The triple's first value is then turned into text through the
 * injected application context.
 */
package com.obdato.feature.search.domain.filter_mapper_manager

import android.content.Context
import com.belvelix.realtor.common.ui.components.uimodels.PropertyFilterItemUiModel
import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.PriceRangeChipLabelMapper
import com.obdato.feature.search.domain.mapper.PropertyTypeMapper
import com.obdato.feature.search.domain.mapper.RoomsChipLabelMapper
import com.obdato.feature.search.domain.mapper.SortOptionsMapper
import com.obdato.functional.search_business.domain.model.SearchBuySortOptions
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchJustSoldSortOption
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchRentSortOptions
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Default implementation of [SearchFilterMapperManager] that delegates to specialized mappers.
 */
class SearchFilterMapperManagerImp @Inject constructor(
    @ApplicationContext private val context: Context,
    private val propertyTypeChipMapper: PropertyTypeMapper,
    private val priceRangeChipLabelMapper: PriceRangeChipLabelMapper,
    private val roomsChipLabelMapper: RoomsChipLabelMapper,
    private val sortOptionsMapper: SortOptionsMapper
): SearchFilterMapperManager {
    override fun getPropertyTypes(
        searchType: SearchPropertyStatus,
        propertyTypesKeysActivated: List<String>
    ): List<PropertyFilterItemUiModel> {
        // Both arguments pass straight through, so the activated keys decide which returned items
        // are selected.
        return propertyTypeChipMapper.buildPropertyFilterItems(searchType, propertyTypesKeysActivated)
    }

    override fun getRoomsChipLabel(filters: SearchFiltersCommon?): String {
        return roomsChipLabelMapper.buildChipLabel(filters)
    }

    override fun getPriceRangeLabel(filters: SearchFiltersCommon?): String {
        return priceRangeChipLabelMapper.formatPriceRange(filters)
    }

    override fun getSortOptionLabel(
        searchInput: SearchInput
    ): String {
        val sortOptions = searchInput.sortOptions
        val searchType = searchInput.filters.searchPropertyStatusMode

        // Only the sale, rent and sold statuses look up a stored sort option, and every other
        // status gets the fixed F4 string. Each branch reads only the option for its own status.
        // For example, a rent search that also holds a buy option still shows the rent label.
        return when (searchType) {
            SearchPropertyStatus.FOR_SALE -> {
                // The first value is cast to Int and used as a string resource id. A non-Int
                // value throws ClassCastException here.
                val sortOptionLabel = getBuySortTriple(sortOptions.buySortOption).first as Int
                context.getString(sortOptionLabel)
            }

            SearchPropertyStatus.FOR_RENT -> {
                val sortOptionLabel = getRentSortTriple(sortOptions.rentSortOption).first as Int
                context.getString(sortOptionLabel)
            }

            SearchPropertyStatus.SOLD -> {
                val sortOptionLabel =
                    getJustSoldSortTriple(sortOptions.justSoldSortOption).first as Int
                context.getString(sortOptionLabel)
            }

            else -> context.getString(R.string.F4)
        }
    }

    /**
     * Returns the mapper's triple unchanged. getSortOptionLabel reads only its first element, as a
     * string resource id.
     */
    fun getBuySortTriple(sortBuyOption: SearchBuySortOptions?): Triple<*, *, *> {
        return sortOptionsMapper.getBuySortLabels(sortBuyOption)
    }

    /**
     * Same pass-through as the buy variant, for rent sort options.
     */
    fun getRentSortTriple(sortRentOption: SearchRentSortOptions?): Triple<*, *, *> {
        return sortOptionsMapper.getRentSortLabels(sortRentOption)
    }

    /**
     * Same pass-through as the buy variant, for just-sold sort options.
     */
    fun getJustSoldSortTriple(
        sortSoldOption: SearchJustSoldSortOption?
    ): Triple<*, *, *> {
        return sortOptionsMapper.getJustSoldSortLabels(sortSoldOption)
    }

}
