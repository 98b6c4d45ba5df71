/*
 * Converts between the search layer's own models and the GraphQL types that Apollo sends and
 * receives, and between stored search records and their data form. Responses come in through the
 * parse methods, which throw NoSearchDataException or IllegalStateException when required parts
 * are missing. From there they fan out to the private result mappers and the GeoJSON boundary
 * parsers. Requests go out through the criteria, promotion, sort and bucket builders. Build the
 * sort list with toSortList first, because toSearchSortType and toSearchAPIBucket both return null
 * whenever that list is not empty. The only state is the injected feature flag use case, which is
 * read when a rental sort type is chosen.
 */
package com.obdato.functional.search_business.data.internal.mapper

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.belvelix.network.common.forRentBucket
import com.belvelix.network.common.forSaleBucket
import com.belvelix.network.common.relevantSortType
import com.belvelix.network.data.models.CoordinateData
import com.belvelix.network.util.toOptional
import com.belvelix.realtor.queries.frontdoor.HomeSearchCountQuery
import com.belvelix.realtor.queries.frontdoor.HomeSearchQuery
import com.belvelix.realtor.queries.frontdoor.PropertySearchQuery
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentSource
import com.belvelix.realtor.rdc_feature_flags.domain.models.RentalsFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.type.HomeSearchCriteria
import com.belvelix.realtor.type.PropertySearchCriteria
import com.belvelix.realtor.type.SearchAPIBucket
import com.belvelix.realtor.type.SearchAPISort
import com.belvelix.realtor.type.SearchPromotionInput
import com.belvelix.realtor.type.SearchSortField
import com.belvelix.realtor.type.SearchSortType
import com.belvelix.realtor.type.SortDirection
import com.obdato.functional.search_business.data.db.entity.SearchRecordEntity
import com.obdato.functional.search_business.data.model.NoSearchDataException
import com.obdato.functional.search_business.data.model.SearchBoundaryData
import com.obdato.functional.search_business.data.model.SearchInputData
import com.obdato.functional.search_business.data.model.SearchMetadata
import com.obdato.functional.search_business.data.model.SearchPromotionInputData
import com.obdato.functional.search_business.data.model.SearchPropertyStatusData
import com.obdato.functional.search_business.data.model.SearchRecordData
import com.obdato.functional.search_business.data.model.SearchResultData
import com.obdato.functional.search_business.data.model.SearchResultsData
import com.obdato.functional.search_business.data.model.SearchSortOptionData
import com.obdato.functional.search_business.data.model.SearchSortOptions

import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

internal class SearchDataMapper @Inject constructor(
    private val featureFlagUseCase: GetFeatureFlagEnabledUseCase,
) {

    /**
     * Reads the total from the count query. A missing data block, a missing home_search or a null
     * total all end in IllegalStateException, so callers never get a default of zero.
     */
    fun parseSearchCount(apolloResponse: ApolloResponse<HomeSearchCountQuery.Data>): Int {
        return apolloResponse.data?.let {
            it.home_search?.total
        } ?: throw IllegalStateException("No search count returned")
    }

    /**
     * Throws NoSearchDataException when data, home_search, count or total is missing. Results and
     * boundary are optional: a null result list becomes an empty list and a null boundary stays
     * null.
     */
    fun parseHomeSearchResults(apolloResponse: ApolloResponse<HomeSearchQuery.Data>): SearchResultsData {
        val home_search = apolloResponse.data?.home_search
        val home_search_experiment = home_search?.experiment
        return home_search?.let { resultDto ->
            val count = resultDto.count ?: throw NoSearchDataException()
            val total = resultDto.total ?: throw NoSearchDataException()
            val boundary = parseBoundary(resultDto.boundary)
            val searchResults = mapHomeResults(resultDto.results)
            // Experiment data is built even when the response has no experiment. The name then
            // falls back to an empty string, and an absent key or variant shows as the text null
            // in abTestId, e.g. "null:null".
            val experimentData =  ExperimentData(
                featureKey = home_search_experiment?.experiment_name ?: "",
                experimentKey = home_search_experiment?.experiment_key,
                variation = home_search_experiment?.experiment_variant,
                abTestId = "${home_search_experiment?.experiment_key}:${home_search_experiment?.experiment_variant}",
                source = ExperimentSource.AMPLITUDE
            )
            return@let SearchResultsData(count, total, searchResults, boundary, experimentData)
        } ?: throw NoSearchDataException()
    }

    /**
     * Makes the same checks as the home search parse, but hands SearchResultsData no experiment
     * data.
     */
    fun parsePropertySearchResults(apolloResponse: ApolloResponse<PropertySearchQuery.Data>): SearchResultsData {
        return apolloResponse.data?.property_search?.let { resultDto ->
            val count = resultDto.count ?: throw NoSearchDataException()
            val total = resultDto.total ?: throw NoSearchDataException()
            val boundary = parseBoundary(resultDto.boundary)
            val searchResults = mapPropertyResults(resultDto.results)
            return@let SearchResultsData(count, total, searchResults, boundary)
        } ?: throw NoSearchDataException()
    }

    /**
     * A null entity means there is no stored search, and it becomes NoSearchDataException. The
     * stored input passes through clearEmptyLocation before it is handed on.
     */
    fun toRecordData(searchRecordEntity: SearchRecordEntity?): SearchRecordData {
        if (searchRecordEntity == null) {
            throw NoSearchDataException()
        }

        return SearchRecordData(
            searchRecordEntity.id,
            searchRecordEntity.searchMetadata,
            clearEmptyLocation(searchRecordEntity.searchInput)
        )
    }

    /**
     * The searchId is 0 when the caller gives none. The arguments go into the entity in the order
     * id, metadata, input.
     */
    fun toRecordEntity(searchInput: SearchInputData, metadata: SearchMetadata, searchId: Int = 0): SearchRecordEntity {
        return SearchRecordEntity(
            searchId, metadata, searchInput
        )
    }

    /**
     * Maps the entities in order. Every entry here is non-null and toRecordData throws only on
     * null, so the output has the same size as the input.
     */
    fun toRecordDataList(searchRecordEntities: List<SearchRecordEntity>): List<SearchRecordData> {
        val list = mutableListOf<SearchRecordData>()
        searchRecordEntities.forEach {
            list.add(this.toRecordData(it))
        }
        return list
    }

    fun toPromotionInput(searchPromotionInputData : SearchPromotionInputData) : SearchPromotionInput?{
        // Returns null only when names and slots are both null or empty. Otherwise each list keeps
        // just its String or Int elements, which drops nulls: names ["a", null] become ["a"]. A
        // null list stays null before toOptional.
        return if((searchPromotionInputData.name.isNullOrEmpty() && searchPromotionInputData.slots.isNullOrEmpty())){
            null
        }
        else {
            SearchPromotionInput(
                names = searchPromotionInputData.name?.filterIsInstance<String>().toOptional(),
                slots = searchPromotionInputData.slots?.filterIsInstance<Int>().toOptional()
            )
        }
    }

    /**
     * Delegates to HomeSearchCriteriaMapper and passes both save-search flags through unchanged.
     */
    fun toHomeSearchCriteria(
        searchInput: SearchInputData,
        isSaveSearch: Boolean,
        isCreateSaveSearch: Boolean
    ): HomeSearchCriteria {
        return HomeSearchCriteriaMapper.toHomeSearchCriteria(searchInput, isSaveSearch, isCreateSaveSearch)
    }

    fun toPropertySearchCriteria(searchInput: SearchInputData): PropertySearchCriteria {
        return PropertySearchCriteriaMapper.toPropertySearchCriteria(searchInput)
    }

    /**
     * An explicit sort list wins, so any entry in it makes this null. With no explicit sorts, only
     * rental searches get a sort type, chosen from the relevant-sort feature flag, which is read
     * with a default of false.
     */
    internal fun toSearchSortType(
        searchInput: SearchInputData,
        sortList: List<SearchAPISort>
    ): SearchSortType? {
        return when {
            sortList.isNotEmpty() -> null
            searchInput.isForRent() -> relevantSortType(featureFlagUseCase.invoke(RentalsFeatureKeys.AND_RENTALS_FF_RELEVANT_SORT, false))
            else -> null
        }
    }

    /**
     * Also returns null once explicit sorts exist. For sale is checked first, so input that holds
     * both the for-sale and for-rent server keys gets forSaleBucket(true). Only input that is for
     * rent and not for sale reaches forRentBucket.
     */
    internal fun toSearchAPIBucket(
        searchInput: SearchInputData,
        sortList: List<SearchAPISort>
    ): SearchAPIBucket? {
        return when {
            sortList.isNotEmpty() -> null
            searchInput.hasStatus(SearchPropertyStatusData.FOR_SALE) -> forSaleBucket(true)
            searchInput.hasStatus(SearchPropertyStatusData.FOR_RENT) -> forRentBucket()
            else -> null
        }
    }

    /**
     * Field enum names are lowercased with Locale.ROOT so the result does not depend on the device
     * language. A name that safeValueOf does not know maps to UNKNOWN__, and that option is
     * dropped. A null options list gives an empty list.
     */
    internal fun toSortList(sortOptions: SearchSortOptions): List<SearchAPISort> {
        return sortOptions.options?.filterIsInstance<SearchSortOptionData>()?.filter { SearchSortField.safeValueOf(it.field.name.lowercase(Locale.ROOT)) != SearchSortField.UNKNOWN__ }?.map { item ->
            this.toSearchAPISort(item)
        } ?: emptyList()
    }

    /**
     * Looks up the direction the same way as the field, but the direction is not filtered out when
     * safeValueOf does not know it.
     */
    private fun toSearchAPISort(sortOption: SearchSortOptionData): SearchAPISort {
        return SearchAPISort(
            field = Optional.present(SearchSortField.safeValueOf(sortOption.field.name.lowercase(Locale.ROOT))),
            direction = Optional.present(SortDirection.safeValueOf(sortOption.direction.name.lowercase(
                Locale.ROOT)))
        )
    }

    /**
     * Drops null results and results that have no property cell detail. The rest go through
     * PropertyCellDetailMapper, and a null list gives an empty one.
     */
    private fun mapHomeResults(homeSearchResult: List<HomeSearchQuery.Result?>?): List<SearchResultData> {
        return homeSearchResult?.let { resultList ->
            resultList.mapNotNull { propertyDetail ->
                val propertyCellDetail = propertyDetail?.propertyCellDetail
                //filter all null items
                return@mapNotNull if (propertyCellDetail != null
                    && propertyDetail != null
                ) {
                    PropertyCellDetailMapper.toSearchResultData(propertyCellDetail)
                } else {
                    null
                }
            }
        } ?: emptyList()
    }

    /**
     * Filters the same way as mapHomeResults, but for the property search result type.
     */
    private fun mapPropertyResults(propertySearchResult: List<PropertySearchQuery.Result?>?): List<SearchResultData> {
        return propertySearchResult?.let { resultList ->
            resultList.mapNotNull { propertyDetail ->
                val propertyCellDetail = propertyDetail?.propertyCellDetail
                //filter all null items
                return@mapNotNull if (propertyCellDetail != null
                    && propertyDetail != null
                ) {
                    PropertyCellDetailMapper.toSearchResultData(propertyCellDetail)
                } else {
                    null
                }
            }
        } ?: emptyList()
    }

    /**
     * Clears the tags only when the list has exactly one entry and that entry is null or empty:
     * [null] becomes an empty list. Lists such as ["x", null], and empty lists, are returned
     * unchanged.
     */
    private fun clearEmptyLocation(searchInput: SearchInputData): SearchInputData {
        val locations = searchInput.filterData.tags
        //clear corrupt single empty location
        if (locations?.size == 1 && locations[0].isNullOrEmpty()) {
            return searchInput.copy(
                filterData = searchInput.filterData.copy(tags = mutableListOf())
            )
        }
        return searchInput
    }

    /**
     * The boundary arrives as an untyped map in GeoJSON shape. Type matching ignores case, so
     * "MultiPolygon" and "multipolygon" both parse. A missing coordinates entry or an unknown type
     * gives null, and a value that is not a HashMap makes the cast throw ClassCastException.
     */
    private fun parseBoundary(apolloBoundary: Any?): SearchBoundaryData? {
        if (apolloBoundary == null) {
            return null
        }

        val boundary = apolloBoundary as HashMap<*, *>

        val coordinates = boundary["coordinates"] ?: return null

        return when ((boundary["type"] as? String)?.lowercase(Locale.ROOT)) {
            "point" -> SearchBoundaryData.Point(
                parsePoint(
                    coordinates
                )
            )

            "polygon" -> SearchBoundaryData.Polygon(
                parsePolygon(
                    coordinates
                )
            )

            "multipolygon" -> SearchBoundaryData.MultiPolygon(
                parseMultiPolygon(
                    coordinates
                )
            )

            else -> null
        }
    }

    /**
     * Coordinates nest as polygons, then rings, then points, and each polygon is parsed like a
     * single Polygon boundary.
     */
    private fun parseMultiPolygon(geoJsonCoordinates: Any?): List<SearchBoundaryData.Polygon> {
        return (geoJsonCoordinates as List<List<List<Any>>>).map {
            SearchBoundaryData.Polygon(parsePolygon(it))
        }
    }

    /**
     * Each ring is a list of points and every point goes through parsePoint, so one bad point
     * fails the whole boundary.
     */
    private fun parsePolygon(geoJsonCoordinates: Any?): List<List<CoordinateData>> {

        return (geoJsonCoordinates as List<List<Any>>).map {
            it.map {
                parsePoint(it)
            }
        }
    }

    /**
     * A point needs exactly two numbers. For example, [-97.7, 30.3] gives lat 30.3 and lon -97.7,
     * while a three-value point that includes altitude throws.
     */
    private fun parsePoint(geoJsonCoordinates: Any?): CoordinateData {
        (geoJsonCoordinates as List<Double>).apply {
            if (this.size != 2) {
                throw IllegalStateException("Wrong coordinate data returned")
            }
            // GeoJSON points are ordered [longitude, latitude]
            return CoordinateData(
                lat = this[1],
                lon = this[0]
            )
        }
    }

    private fun SearchInputData.isForRent(): Boolean {
        return this.hasStatus(SearchPropertyStatusData.FOR_RENT)
    }

    /**
     * Statuses are stored as server keys, so the enum is compared through its serverKey. A null
     * status list counts as no match.
     */
    private fun SearchInputData.hasStatus(status: SearchPropertyStatusData): Boolean {
        return filterData.propertyStatuses?.contains(status.serverKey) ?: false
    }

    companion object

}
