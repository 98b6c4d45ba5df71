/*
 * Converts between the app's search state and the realtor GraphQL saved-search API. toApolloInput
 * assembles a SavedSearchCreateInput from a stored search record, the current SearchInputData and
 * server-side criteria. buildUserQuery gathers the filter values, a location slug or postal code,
 * a drawn boundary and a viewport string built from the polygon and the map zoom read from the
 * settings store. In the other direction, extractCreatedId pulls the new id out of a
 * create-mutation response, and extractSavedSearches passes the nested saved-search list from a
 * query response to SavedSearchQueryMapper. The mapper holds no state of its own, so its methods
 * can be called in any order.
 */
package com.obdato.functional.search_business.data.internal.mapper

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.belvelix.network.util.toOptional
import com.belvelix.realtor.mutations.CreateSavedSearchMutation
import com.belvelix.realtor.queries.GetSavedSearchesQuery
import com.belvelix.realtor.type.HomeSearchCriteria
import com.belvelix.realtor.type.SavedSearchAlertFrequency
import com.belvelix.realtor.type.SavedSearchClientMeta
import com.belvelix.realtor.type.SavedSearchCreateInput
import com.belvelix.realtor.type.SavedSearchSearchParam
import com.belvelix.realtor.type.SavedSearchUserQuery
import com.belvelix.realtor_core.domain.SettingsDataStoreInterface
import com.belvelix.realtor_core.settings.SettingsDataStoreImpl
import com.obdato.functional.search_business.data.db.entity.SearchRecordEntity
import com.obdato.functional.search_business.data.model.BoundaryTypeData
import com.obdato.functional.search_business.data.model.LatLong
import com.obdato.functional.search_business.data.model.SavedSearchData
import com.obdato.functional.search_business.data.model.SearchInputData
import com.obdato.functional.search_business.data.model.SearchLocationTypeData
import com.obdato.functional.search_business.data.model.SearchPropertyStatusData
import javax.inject.Inject

class SavedSearchMapper @Inject constructor(
    private val savedSearchQueryMapper: SavedSearchQueryMapper,
    private val settingsDataStore: SettingsDataStoreInterface
) {

    /**
     * Only VIEWPORT gives true and the three other listed types give false. Any other location
     * type gives null, which is then sent as the discovery_mode value.
     */
    private fun isViewportSearch(searchInputData: SearchInputData) =
        when (searchInputData.location.type) {
            SearchLocationTypeData.VIEWPORT -> true
            SearchLocationTypeData.CURRENT_LOCATION -> false
            SearchLocationTypeData.DRAW -> false
            SearchLocationTypeData.AUTOCOMPLETE -> false
            else -> null
        }

    /**
     * Yields null when there is no record, no metadata, or neither clientId nor simplifiedSort is
     * set, so client meta is built only when at least one of the two has a value.
     */
    private fun toClientMeta(searchRecordEntity: SearchRecordEntity?) =
        searchRecordEntity?.searchMetadata?.let {
            if (it.clientId != null || it.simplifiedSort != null) {
                SavedSearchClientMeta(
                    client_id = it.clientId.toOptional(),
                    sort = it.simplifiedSort.toOptional(),
                )
            } else {
                null
            }
        }

    /**
     * Only the first property status counts. The for-sale key is passed through unchanged and the
     * for-rent key is sent as "rental". Any other status, an empty list or missing filter data
     * yields null.
     */
    private fun getStatusParam(searchInputData: SearchInputData?): String? =
        when (searchInputData?.filterData?.propertyStatuses?.firstOrNull()) {
            SearchPropertyStatusData.FOR_SALE.serverKey -> SearchPropertyStatusData.FOR_SALE.serverKey
            SearchPropertyStatusData.FOR_RENT.serverKey -> "rental"
            else -> null
        }


    private suspend fun buildUserQuery(
        criteria: HomeSearchCriteria?,
        searchInputData: SearchInputData
    ): Optional<SavedSearchUserQuery> {
        // Without server criteria no user query is sent at all, and none of the filter or location
        // work below runs.
        if (criteria == null) return Optional.absent()

        val savedHomesCriteria = Optional.present(criteria)

        // Polygon boundaries are always sent with area type "city", whatever areaType the location
        // itself carries.
        val category =
            if (searchInputData.location.boundaryType == BoundaryTypeData.POLYGON) {
                Optional.present("city")
            } else {
                Optional.present(searchInputData.location.areaType)
            }

        val locationQuery = getLocationQuery(searchInputData)

        // A null or empty title becomes absent rather than an empty string.
        val searchedLocation = searchInputData.searchTitle.let {
            if (it.isNullOrEmpty()) Optional.absent() else Optional.present(it)
        }

        val isReduced = searchInputData.filterData.isReduced.toOptional()
        val open_house_only = searchInputData.filterData.openHouse.toOptional()
        val age_min = searchInputData.filterData.minAge.toOptional()
        val age_max = searchInputData.filterData.maxAge.toOptional()
        val days_on_market = searchInputData.filterData.daysOnMarket.toOptional()

        val boundaryMap = buildBoundaryMap(searchInputData)
        val isViewport = isViewportSearch(searchInputData).toOptional()
        val commute_text = searchInputData.location.commuteData?.address.toOptional()
        // Only LatLong entries are kept. Missing coordinates give an empty list, which makes
        // buildBoundsString return null.
        val polygon = searchInputData.location.coordinates?.filterIsInstance<LatLong>() ?: emptyList()
        // The last stored map zoom level is read under the CURRENT_SRP_MAP_ZOOM_LEVEL key, with
        // 12.0 passed alongside the key.
        val currentZoom: Double = settingsDataStore.readDoublePreference(
            SettingsDataStoreImpl.CURRENT_SRP_MAP_ZOOM_LEVEL.name,
            12.0
        )

        val bounds = buildBoundsString(polygon, currentZoom).toOptional()

        val param = SavedSearchSearchParam(
            age_min = age_min,
            age_max = age_max,
            area_type = category,
            location = searchedLocation,
            commute_address = commute_text,
            days_on_market = days_on_market,
            discovery_mode = isViewport,
            draw_boundary = boundaryMap.toOptional(),
            map_viewport_url = bounds,
            price_reduced = isReduced,
            open_house = open_house_only,
            slug_id = locationQuery
        )

        return Optional.present(
            SavedSearchUserQuery(
                search_query = savedHomesCriteria,
                search_params = Optional.present(param)
            )
        )
    }

    // Only drawn areas are sent as a boundary: a single ring of [latitude, longitude] pairs.
    private fun buildBoundaryMap(searchInputData: SearchInputData): Map<String, Any?>? {
        // Every location type other than DRAW returns null, so no draw_boundary map is built for
        // it.
        if (searchInputData.location.type != SearchLocationTypeData.DRAW) return null

        // listOfNotNull wraps the point list as one ring, so the shape is [[[lat, lng], ...]]. If
        // coordinates are null, the outer list is empty.
        val polygonCoords = listOfNotNull(
            searchInputData.location.coordinates?.filterIsInstance<LatLong>()
                ?.map { listOf(it.latitude, it.longitude) }
        )

        // A missing boundary type is sent as an empty string rather than dropped.
        val boundaryType = searchInputData.location.boundaryType?.serverKey.orEmpty()

        return mapOf(
            "type" to boundaryType,
            "coordinates" to polygonCoords
        )
    }


    // Bounding box of the polygon followed by the map zoom, comma-separated.
    private fun buildBoundsString(
        coordinates: List<LatLong>, zoom: Double
    ): String? {
        // Fewer than three points cannot enclose an area, so no viewport string is produced.
        if (coordinates.size < 3) return null

        val minLat = coordinates.minOf { it.latitude }
        val maxLat = coordinates.maxOf { it.latitude }
        val minLng = coordinates.minOf { it.longitude }
        val maxLng = coordinates.maxOf { it.longitude }

        // Longitude comes before latitude. For example, points (40, -74), (41, -73) and (40.5,
        // -75) with zoom 12.0 give "-75.0,40.0,-73.0,41.0,12.0".
        return listOf(
            minLng,
            minLat,
            maxLng,
            maxLat,
            zoom
        ).joinToString(",")
    }

    private fun getLocationQuery(searchInputData: SearchInputData): Optional<String?> {

        return when {
            // The location slug wins. A postal code is used only for "postal_code" locations that
            // actually carry one.
            !searchInputData.location.locationSlug.isNullOrEmpty() -> Optional.present(searchInputData.location.locationSlug)

            // The postal-code fallback needs both the "postal_code" area type and a non-empty
            // zipCode. Anything else leaves slug_id absent.
            searchInputData.location.areaType == "postal_code"
                    && !searchInputData.location.zipCode.isNullOrEmpty() ->
                Optional.present(searchInputData.location.zipCode)

            else -> Optional.absent()
        }
    }

    fun extractCreatedId(
        apolloResponse: ApolloResponse<CreateSavedSearchMutation.Data>
    ): String? {
        // Returns null when the response has no data or the create result or its id is missing.
        return apolloResponse.data
            ?.user_saved_search_create
            ?.id
    }

    fun extractSavedSearches(
        apolloResponse: ApolloResponse<GetSavedSearchesQuery.Data>
    ): List<SavedSearchData> {
        // A missing level anywhere in this chain passes null on, and the result for null is then
        // decided by mapToSavedSearches.
        val savedSearches =
            apolloResponse.data
                ?.consumer
                ?.saved_searches
                ?.saved_searches

        return savedSearchQueryMapper.mapToSavedSearches(savedSearches)
    }

    suspend fun toApolloInput(
        searchRecordEntity: SearchRecordEntity?,
        searchInputData: SearchInputData,
        homeSearchCriteria: HomeSearchCriteria?
    ): SavedSearchCreateInput {

        // Alert frequency is always daily. The search title comes from the stored record's input,
        // not from the searchInputData argument, so it is null when there is no record.
        return SavedSearchCreateInput(
            alert_frequency = SavedSearchAlertFrequency.daily.toOptional(),
            client_meta = toClientMeta(searchRecordEntity).toOptional(),
            user_query = buildUserQuery(homeSearchCriteria, searchInputData),
            resource_type = getStatusParam(searchInputData).toOptional(),
            search_title = searchRecordEntity?.searchInput?.searchTitle.toOptional(),
        )
    }

    companion object
}
