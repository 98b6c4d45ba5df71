/*
 * Collects the applied search filters into a flat list of FiltersMappersResult.
 * buildAppliedFilters wraps price, bedrooms, bathrooms, property types and many section-specific
 * filters as FilterMapper objects and sends them to FiltersTransformationUseCase in one batch. It
 * then appends the amenity results from buildAmenitiesFilters and the keyword results, and removes
 * Empty entries. IsAppliedFiltersEnabledForStatusUseCase reports whether applied-filters mode is
 * on for the current status, and that flag changes how price, bedrooms, bathrooms and property
 * types are built. Amenity filters go through FiltersListsTransformationUseCase instead, and each
 * feature they return becomes its own result.
 */
package com.obdato.feature.search.domain.mapper.quickfilters

import com.obdato.feature.search.domain.filter_mapper_manager.SearchFilterMapperManager
import com.obdato.feature.search.domain.mapper.quickfilters.filters.AvailabilityDateFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.BathroomsFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.BedroomsFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.CatsFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.CommunityPropertyFeaturesFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.CommuteFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.DaysOnRealtorFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.DogsFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.FilterListsMappers
import com.obdato.feature.search.domain.mapper.quickfilters.filters.FilterMapper
import com.obdato.feature.search.domain.mapper.quickfilters.filters.GaragesSpacesFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.HoaFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.HomeAgeFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.HomePropertyFeaturesFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.HomeSizeFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.LotPropertyFeaturesFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.LotSizeFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.PriceFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.PropertyTypeFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.RadiusFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.RentCommunityPropertyFeaturesFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.RentHomePropertyFeaturesFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.StoriesFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.buy.BuyBuilderPromotionsFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.buy.BuyExistingHomesFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.buy.BuyForeclosuresFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.buy.BuyHide55PlusCommunityFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.buy.BuyHidePendingContingentFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.buy.BuyNewConstructionFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.buy.BuyOnly55PlusCommunityFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.buy.BuyOnlyForeclosuresFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.buy.BuyOpenHousesOnlyFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.buy.BuyPriceReducedFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.buy.BuyThreeDToursFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.buy.BuyVirtualToursOnlyFilter
import com.obdato.feature.search.domain.usecase.FiltersListsTransformationUseCase
import com.obdato.feature.search.domain.usecase.FiltersTransformationUseCase
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.usecase.IsAppliedFiltersEnabledForStatusUseCase
import javax.inject.Inject

/**
 * Holds no mutable state of its own. Every call builds fresh filter lists from the SearchFilters
 * it is given.
 */
class SearchFiltersToAppliedFiltersMapper @Inject constructor(
    private val transformationUseCase: FiltersTransformationUseCase,
    private val listsTransformationUseCase: FiltersListsTransformationUseCase,
    private val filterMapperManager: SearchFilterMapperManager,
    private val appliedFiltersEnabledUseCase: IsAppliedFiltersEnabledForStatusUseCase
) {
    /**
     * Results come in three groups, appended in a fixed order: the transformed batch of filters,
     * then amenity features, then keywords.
     */
    fun buildAppliedFilters(filters: SearchFilters): List<FiltersMappersResult> {
        val result = mutableListOf<FiltersMappersResult>()

        // A missing status mode is checked as FOR_SALE, the same default the property types use
        // below.
        val appliedFiltersEnabled = appliedFiltersEnabledUseCase.isAppliedFiltersEnabledForStatus(
            filters.searchPropertyStatusMode ?: SearchPropertyStatus.FOR_SALE
        )

        // Each filter receives only the SearchFilters section it reads, passed as is even when
        // that section is null.
        val filtersForBuild = mutableListOf<FilterMapper>()

        filtersForBuild.add(
            PriceFilter(filters.commonFilters, filterMapperManager, isAppliedFiltersEnabled = appliedFiltersEnabled)
        )

        filtersForBuild.add(
            BedroomsFilter(filters.commonFilters, filterMapperManager, appliedFiltersEnabled = appliedFiltersEnabled)
        )

        filtersForBuild.add(
            BathroomsFilter(filters.commonFilters, appliedFiltersEnabled = appliedFiltersEnabled)
        )

        val propertyType = filters.commonFilters?.propertyType ?: emptyList()
        // Falls back to FOR_SALE just as the enabled check above does, so the property-type
        // filters and that check agree on the status.
        val status = filters.searchPropertyStatusMode ?: SearchPropertyStatus.FOR_SALE

        if (propertyType.isNotEmpty()) {
            // With applied filters enabled, each tag becomes its own PropertyTypeFilter, so three
            // selected types give three filters. Otherwise one filter carries all the server keys
            // together. An empty selection adds no property-type filter at all.
            if (appliedFiltersEnabled) {
                propertyType.forEach { tag ->
                    filtersForBuild += PropertyTypeFilter(
                        propertyType = tag.serverKey,
                        searchPropertyStatus = status,
                        searchFilterMapperManager = filterMapperManager,
                        isAppliedFiltersEnabled = true
                    )
                }
            } else {
                filtersForBuild += PropertyTypeFilter(
                    propertyTypes = propertyType.map { it.serverKey },
                    searchPropertyStatus = status,
                    searchFilterMapperManager = filterMapperManager,
                    isAppliedFiltersEnabled = false
                )
            }
        }

        // These filters follow price, bedrooms, bathrooms and property types in the batch. Several
        // read the buyAndJustSold, buyAndRent, rent or common sections rather than buyFilters.
        filtersForBuild += listOf(
            HomeAgeFilter(filters.buyFilters),
            BuyExistingHomesFilter(filters.buyFilters),
            BuyForeclosuresFilter(filters.buyFilters),
            BuyHide55PlusCommunityFilter(filters.buyFilters),
            BuyHidePendingContingentFilter(filters.buyFilters),
            BuyNewConstructionFilter(filters.buyFilters),
            BuyOnly55PlusCommunityFilter(filters.buyFilters),
            BuyOnlyForeclosuresFilter(filters.buyFilters),
            BuyOpenHousesOnlyFilter(filters.buyFilters),
            BuyPriceReducedFilter(filters.buyFilters),
            BuyThreeDToursFilter(filters.buyAndRentFilters),
            BuyVirtualToursOnlyFilter(filters.buyFilters),
            BuyBuilderPromotionsFilter(filters.buyFilters),
            DaysOnRealtorFilter(filters.buyFilters),
            GaragesSpacesFilter(filters.buyAndJustSoldFilters),
            HoaFilter(filters.buyFilters),
            HomeSizeFilter(filters.commonFilters),
            LotSizeFilter(filters.buyFilters),
            RadiusFilter(filters.buyAndJustSoldFilters),
            StoriesFilter(filters.buyAndJustSoldFilters),
            CatsFilter(filters.rentFilters),
            DogsFilter(filters.rentFilters),
            AvailabilityDateFilter(filters.rentFilters),
            CommuteFilter(filters.commonFilters)
        )

        result.addAll(
            transformationUseCase.transform(filtersForBuild)
        )

        result.addAll(
            buildAmenitiesFilters(filters)
        )

        result.addAll(
            buildKeywordFilters(filters.commonFilters)
        )

        // Only the transformed batch can contribute Empty here, since the amenity and keyword
        // paths never create a FiltersMappersResult.Empty.
        return result.filter { it != FiltersMappersResult.Empty }
    }

    /**
     * Keywords are trimmed before deduplication, so [" pool", "pool ", "  "] yields a single
     * Keyword("pool") and the blank entry is dropped. distinct keeps the order of first
     * appearance.
     */
    private fun buildKeywordFilters(commonFilters: SearchFiltersCommon?): List<FiltersMappersResult> {
        val keywords = commonFilters?.keywords
            ?.map { it.trim() }
            ?.filter { it.isNotBlank() }
            ?.distinct()

        // Covers a null commonFilters, a null keywords list, and a list left empty after
        // filtering.
        return if (keywords.isNullOrEmpty()) {
            emptyList()
        } else {
            keywords.map { FiltersMappersResult.Keyword(text = it) }
        }
    }

    /**
     * Can be called on its own. It yields only amenity results, without the other filters or
     * keywords. CommunityPropertyFeaturesFilter reads both the buy and buyAndJustSold sections,
     * and the others read one section each.
     */
    fun buildAmenitiesFilters(filters: SearchFilters): List<FiltersMappersResult> {

        val filtersLists = mutableListOf<FilterListsMappers>()

        filtersLists += listOf(
            HomePropertyFeaturesFilter(filters.buyAndJustSoldFilters),
            CommunityPropertyFeaturesFilter(filters.buyFilters, filters.buyAndJustSoldFilters),
            LotPropertyFeaturesFilter(filters.buyAndJustSoldFilters),
            RentCommunityPropertyFeaturesFilter(filters.rentFilters),
            RentHomePropertyFeaturesFilter(filters.rentFilters),
        )

        // Each list mapper is transformed separately. Empty results are skipped and the rest are
        // flattened, so a home-features result holding two features adds two HomeFeatures entries.
        return filtersLists
            .asSequence()
            .map(listsTransformationUseCase::transform)
            .filter { it != FiltersListsMappersResults.Empty }
            .flatMap { it.asResults() }
            .toList()
    }

    /**
     * Wraps each feature in the result type for its category, so home, lot, community, rent-home
     * and rent-community features stay distinguishable.
     */
    private fun FiltersListsMappersResults.asResults(): Iterable<FiltersMappersResult> {
        return when (this) {
            is FiltersListsMappersResults.HomePropertyFeaturesFilter -> {
                features.map { FiltersMappersResult.HomeFeatures(it) }
            }

            is FiltersListsMappersResults.LotPropertyFeaturesFilter -> {
                features.map { FiltersMappersResult.LotFeatures(it) }
            }

            is FiltersListsMappersResults.CommunityPropertyFeaturesFilter -> {
                features.map { FiltersMappersResult.CommunityFeatures(it) }
            }

            is FiltersListsMappersResults.RentHomePropertyFeaturesFilter -> {
                features.map { FiltersMappersResult.RentHomeFeatures(it) }
            }

            is FiltersListsMappersResults.RentCommunityPropertyFeaturesFilter -> {
                features.map { FiltersMappersResult.RentCommunityFeatures(it) }
            }

            // buildAmenitiesFilters already filters Empty out, but the when has no else branch.
            // Empty therefore still needs a case here, and any new subtype must be added here too.
            FiltersListsMappersResults.Empty -> emptyList()
        }
    }
}
