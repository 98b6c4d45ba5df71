/*
 * Turns the saved-search list from GetSavedSearchesQuery into SavedSearchData models. For each
 * saved search, mapToSavedSearches first reads the loosely typed search_query into a
 * HomeSearchCriteria through Gson. It then builds the search input (location, filters, sort) from
 * that criteria together with the user's search_params. Last, it derives the metadata from the
 * finished input and the member id held by the user store. Boundary polygons are read from the raw
 * search_query map as nested lists, not from the typed criteria. Apart from one shared Gson
 * instance, the class keeps no state between calls.
 */
package com.obdato.functional.search_business.data.internal.mapper

import com.google.gson.GsonBuilder
import com.belvelix.realtor.queries.GetSavedSearchesQuery
import com.belvelix.realtor.type.CommuteFilter
import com.belvelix.realtor.type.CommuteTimeOfDay
import com.belvelix.realtor.type.HomeSearchCriteria
import com.belvelix.realtor.type.HomeStatus
import com.belvelix.realtor.type.IntRange
import com.belvelix.realtor_core.settings.IUserStore
import com.newrelic.agent.android.instrumentation.Instrumented
import com.obdato.functional.search_business.data.model.BoundaryTypeData
import com.obdato.functional.search_business.data.model.CommuteSearchData
import com.obdato.functional.search_business.data.model.CommuteTransportationTypeData
import com.obdato.functional.search_business.data.model.LatLong
import com.obdato.functional.search_business.data.model.SavedSearchData
import com.obdato.functional.search_business.data.model.SearchFilterData
import com.obdato.functional.search_business.data.model.SearchInputData
import com.obdato.functional.search_business.data.model.SearchLocationData
import com.obdato.functional.search_business.data.model.SearchLocationTypeData
import com.obdato.functional.search_business.data.model.SearchMetadata
import com.obdato.functional.search_business.data.model.SearchPropertyStatusData
import com.obdato.functional.search_business.data.model.SearchSortDirectionData
import com.obdato.functional.search_business.data.model.SearchSortFieldData
import com.obdato.functional.search_business.data.model.SearchSortOptionData
import com.obdato.functional.search_business.data.model.SearchSortOptions
import com.obdato.functional.search_business.domain.internal.mapper.SearchRecordMetadataFilterStringMapper
import com.obdato.functional.search_business.domain.model.MoveInDateModel
import com.obdato.functional.search_business.domain.model.SearchBuySortOptions
import com.obdato.functional.search_business.domain.model.SearchJustSoldSortOption
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchRentSortOptions
import com.obdato.functional.search_business.extensions.reformatDate
import com.obdato.functional.search_business.extensions.toEpochMillis
import com.obdato.functional.search_business.helpers.OptionalTypeAdapter
import java.util.Date
import javax.inject.Inject

@Instrumented
class SavedSearchQueryMapper @Inject constructor(private val userStore: IUserStore) {
    /**
     * A single Gson instance, shared by every mapper instance and used only by toSearchCriteria.
     * OptionalTypeAdapter is registered as a factory so that the criteria's Optional-typed fields
     * can go through the JSON round trip.
     */
    companion object {
        private val gson = GsonBuilder()
            .registerTypeAdapterFactory(OptionalTypeAdapter())
            .create()
    }

//region Helpers
    private fun getBoundaryLatLongs(params: GetSavedSearchesQuery.User_query?): List<LatLong>? {
        // A drawn boundary takes precedence over the "boundary" entry of search_query. When
        // neither is present the result is null, and no parsing is attempted.
        val boundary = params?.search_params?.draw_boundary ?: getBoundaryFromQuery(params) ?: return null

        return parseBoundaryCoordinates(boundary)
    }

    /**
     * Checks run in a fixed order, and the first match wins. A non-empty commute address gives
     * AUTOCOMPLETE even in discovery mode. Next, discovery_mode true gives VIEWPORT. With
     * discovery_mode false, a drawn boundary gives DRAW, and a query boundary gives
     * CURRENT_LOCATION or AUTOCOMPLETE. A null discovery_mode falls through to AUTOCOMPLETE.
     */
    private fun getLocationType(params: GetSavedSearchesQuery.User_query?): SearchLocationTypeData {
        if (params?.search_params?.commute_address != null && params?.search_params?.commute_address != "") return SearchLocationTypeData.AUTOCOMPLETE

        if (params?.search_params?.discovery_mode == true) return SearchLocationTypeData.VIEWPORT

        if (params?.search_params?.discovery_mode == false) {
            if (params.search_params?.draw_boundary != null) return SearchLocationTypeData.DRAW
            val boundary = getBoundaryFromQuery(params)
            if (boundary != null) {
                return when {
                    // parseBoundaryCoordinates returns a list, possibly empty, whenever the first
                    // coordinate array is a list. So CURRENT_LOCATION is chosen even when none of
                    // its pairs parse.
                    parseBoundaryCoordinates(boundary) != null -> SearchLocationTypeData.CURRENT_LOCATION
                    else -> SearchLocationTypeData.AUTOCOMPLETE
                }
            }
        }

        return SearchLocationTypeData.AUTOCOMPLETE
    }

    private fun toSearchCriteria(searchQuery: Any?): HomeSearchCriteria? {
        // Round-trips the raw query through Gson to read it as HomeSearchCriteria
        val json = gson.toJson(searchQuery)
        // A null query serialises to the JSON null literal, and Gson reads that back as null.
        // Callers must therefore handle a null criteria.
        return gson.fromJson(json, HomeSearchCriteria::class.java)
    }

    private fun getBoundaryFromQuery(params: GetSavedSearchesQuery.User_query?): Any? {
        // Only a Map-shaped search_query can carry a boundary. Any other shape, or a null query,
        // yields null.
        return (params?.search_query as? Map<*, *>)?.get("boundary")
    }

    private fun toBoundaryType(boundary: Any): BoundaryTypeData? {
        // The cast is unchecked, so the caller must pass a Map. A missing "type" becomes the
        // string "null", and the lookup then returns null unless some serverKey equals that
        // string.
        val boundaryMap = boundary as Map<*, *>
        val type = boundaryMap["type"].toString()
        return BoundaryTypeData.entries.find { it.serverKey == type }
    }

    private fun toCommuteSearchData(
        commuteFilter: CommuteFilter,
        address: String?
    ): CommuteSearchData? {
        // Without an address there is no commute data, even when the filter has a usable origin.
        if (address.isNullOrEmpty()) {
            return null
        }

        // Both latitude and longitude are required. If either is missing, the whole commute entry
        // is dropped rather than defaulted.
        val latLngs: LatLong = if (commuteFilter.origin.lat.getOrNull() == null || commuteFilter.origin.lon.getOrNull() == null) {
            return null
        } else {
            LatLong(
                commuteFilter.origin.lat.getOrNull() ?: 0.0,
                commuteFilter.origin.lon.getOrNull() ?: 0.0
            )
        }

        // The interval's raw value carries the minutes as its digits
        val interval = commuteFilter.interval_in_minutes?.getOrNull()?.rawValue
            ?.filter { it.isDigit() }
            ?.toIntOrNull() ?: 30
        val transportationType = CommuteTransportationTypeData.fromTransportationType(
            commuteFilter.transportation_type?.getOrNull()?.rawValue
        )

        // Drive traffic is set only when time_of_day equals that one CommuteTimeOfDay constant.
        // Any other value, or none, gives false.
        val isDriveTraffic = commuteFilter.time_of_day?.getOrNull()?.rawValue == CommuteTimeOfDay._990.rawValue

        return CommuteSearchData(
            latLngs,
            address,
            interval,
            transportationType,
            isDriveTraffic
        )
    }

    private fun toSearchFilterData(
        homeSearchCriteria: HomeSearchCriteria?,
        params: GetSavedSearchesQuery.Search_params?
    ): SearchFilterData {
        // The receiver may be null, in which case every criteria-derived field below is null. Only
        // the age and days-on-market fields, taken from params, can still be set.
        with(homeSearchCriteria) {
            val propertyStatusValues = this?.status?.getOrNull()
            val openHouse = this?.open_house?.getOrNull()
            val hoaFee = this?.hoa_fee?.getOrNull()

            // Only the upper bound of the availability range is used. It is converted from
            // yyyy-MM-dd to MM-dd-yyyy and is then used for both availabilityDate and moveInDate.
            val moveInDate = this?.availability_date?.getOrNull()?.max?.getOrNull()?.toString()
                ?.let { it.reformatDate("yyyy-MM-dd", "MM-dd-yyyy") }

            return SearchFilterData(
                propertyStatuses = (propertyStatusValues?.let { toPropertyStatusData(it) } ?: listOf()).map { it.serverKey }.toMutableList(),
                minPrice = this?.list_price?.getOrNull()?.min?.getOrNull()?.toInt(),
                maxPrice = this?.list_price?.getOrNull()?.max?.getOrNull()?.toInt(),
                minBeds = this?.beds?.getOrNull()?.min?.getOrNull(),
                maxBeds = this?.beds?.getOrNull()?.max?.getOrNull(),
                minBaths = this?.baths?.getOrNull()?.min?.getOrNull()?.toFloat(),
                maxBaths = this?.baths?.getOrNull()?.max?.getOrNull()?.toFloat(),
                minSqft = this?.sqft?.getOrNull()?.min?.getOrNull()?.toInt(),
                maxSqft = this?.sqft?.getOrNull()?.max?.getOrNull()?.toInt(),
                minLotSqft = this?.lot_sqft?.getOrNull()?.min?.getOrNull()?.toInt(),
                maxLotSqft = this?.lot_sqft?.getOrNull()?.max?.getOrNull()?.toInt(),
                minAge = params?.age_min,
                maxAge = params?.age_max,
                daysOnMarket = params?.days_on_market?.takeIf { it > 0 },
                mlsId = this?.source_listing_id?.getOrNull(),
                garageSpaces = this?.garage?.getOrNull()?.max?.getOrNull(),
                isReduced = if (this?.price_reduced_date?.getOrNull() != null) true else null,
                propType = this?.type?.getOrNull()?.toMutableList(),
                propSubType = this?.sub_type?.getOrNull()?.firstOrNull(),
                propStatus = toStatusStrings(propertyStatusValues).firstOrNull(),
                isNewConstruction = this?.new_construction?.getOrNull(),
                isPromotionPresent = this?.promotion_present?.getOrNull(),
                isPending = this?.pending?.getOrNull(),
                isContingent = this?.contingent?.getOrNull(),
                isForeclosure = this?.foreclosure?.getOrNull(),
                hasVirtualTours = this?.has_tour?.getOrNull(),
                areCatsAllowed = this?.cats?.getOrNull(),
                areDogsAllowed = this?.dogs?.getOrNull(),
                noPetPolicy = this?.no_pet_policy?.getOrNull(),
                noPetsAllowed = this?.no_pets_allowed?.getOrNull(),
                noHoaFee = isFreeHoa(hoaFee),
                maxHoaFee = maxHoaToDouble(hoaFee?.max?.getOrNull()),
                hoaFeeOptional = this?.hoa_fee_optional?.getOrNull()?.max?.getOrNull()?.toDouble(),
                tags = this?.tags?.getOrNull()?.toMutableList(),
                hasThreeDTours = this?.matterport?.getOrNull(),
                availabilityDate = moveInDate,
                moveInDate = moveInDate?.let {
                    // A blank reformatted date gives no move-in model. A non-blank one is marked
                    // as selected, with its epoch millis precomputed.
                    if (it.isNotBlank()) { MoveInDateModel(
                        availabilityDate = it,
                        dateMillis = it.toEpochMillis(),
                        selected = true,
                    ) } else null
                },
                excludedTags = this?.exclude_tags?.getOrNull()?.toMutableList(),
                openHouse = if (openHouse != null) true else null,
                keywords = this?.keywords?.getOrNull()?.filterNotNull()?.takeIf { it.isNotEmpty() }?.toMutableList(),
            )
        }
    }

    private fun toSearchLocationData(homeSearchCriteria: HomeSearchCriteria?, params: GetSavedSearchesQuery.User_query?): SearchLocationData {
        val areaType = params?.search_params?.area_type
        // The location string is treated as a state name only when area_type is exactly "state".
        // Otherwise state stays null.
        val locality = if (areaType == "state") params?.search_params?.location else null
        return with(homeSearchCriteria) {
            SearchLocationData(
                type = getLocationType(params),
                streetAddress = this?.address?.getOrNull(),
                state = locality,
                stateCode = params?.search_params?.state_code,
                city = params?.search_params?.city,
                county = this?.county?.getOrNull()?.firstOrNull(),
                neighborhood = this?.neighborhood?.getOrNull(),
                zipCode = this?.postal_code?.getOrNull(),
                schoolId = this?.school_id?.getOrNull()?.firstOrNull(),
                schoolDistrictId = this?.school_district_id?.getOrNull()?.firstOrNull(),
                locationSlug = params?.search_params?.slug_id,
                citySlugId = params?.search_params?.city_slug_id,
                coordinates = getBoundaryLatLongs(params),
                boundaryType = this?.boundary?.getOrNull()?.let { toBoundaryType(it) },
                areaType = areaType,
                commuteData = this?.commute?.getOrNull()?.let {
                    // The commute address comes from search_params, not from the criteria. When it
                    // is empty, toCommuteSearchData discards the whole commute filter.
                    toCommuteSearchData(it, params?.search_params?.commute_address)
                }
            )
        }
    }

    /**
     * Both null and 0 mean there is no maximum HOA fee, so for example 0 gives null and 250 gives
     * 250.0. A zero fee is reported instead through isFreeHoa.
     */
    private fun maxHoaToDouble(maxHoa: Int?): Double? {
        if (maxHoa == null) {
            return null
        }
        if (maxHoa == 0) {
            return null
        }
        return maxHoa.toDouble()
    }

    private fun isFreeHoa(hoaFee: IntRange?): Boolean? {
        // True only when both bounds are exactly 0. Every other case, including a max of 0 with a
        // null min, gives null rather than false.
        if (hoaFee?.max?.getOrNull() == 0 && hoaFee.min.getOrNull() == 0) {
            return true
        }
        return null
    }

    private fun parseBoundaryCoordinates(boundary: Any): List<LatLong>? {
        return try {
            // The boundary is expected as a map whose "coordinates" value is a list of rings, with
            // only the first ring used. Each point is a [longitude, latitude] pair, so [[[-122.4,
            // 37.7]]] gives LatLong(latitude 37.7, longitude -122.4).
            val coordinates = (boundary as? Map<*, *>)
                ?.get("coordinates") as? List<*>
            val firstCoordinateArray = coordinates?.firstOrNull() as? List<*>

            return firstCoordinateArray?.mapNotNull {
                // Points whose entries are not Double values, such as integers, are skipped.
                val pair = it as? List<*>
                val longitude = pair?.get(0) as? Double
                val latitude = pair?.get(1) as? Double
                LatLong(latitude = latitude ?: return@mapNotNull null, longitude = longitude ?: return@mapNotNull null)
            }
        } catch (e: Exception) {
            // A point with fewer than two entries makes get(1) throw. The whole boundary then maps
            // to null, not just that point.
            null
        }
    }

    private fun toStatusStrings(propertyStatus: List<HomeStatus>?): List<String> {
        if (propertyStatus == null) {
            return listOf()
        }

        // Unknown statuses become an empty string rather than being dropped, so the result keeps
        // one entry per input status.
        return propertyStatus.map {
            when (it) {
                HomeStatus.for_sale, HomeStatus.ready_to_build -> SearchPropertyStatusData.FOR_SALE.serverKey
                HomeStatus.for_rent -> SearchPropertyStatusData.FOR_RENT.serverKey
                HomeStatus.sold -> SearchPropertyStatusData.SOLD.serverKey
                else -> ""
            }
        }
    }

    private fun toPropertyStatusData(propertyStatus: List<HomeStatus>?): List<SearchPropertyStatusData> {
        if (propertyStatus == null) {
            return listOf()
        }

        // Unlike toStatusStrings, this keeps READY_TO_BUILD distinct and drops unknown statuses.
        return propertyStatus.mapNotNull {
            when (it) {
                HomeStatus.for_sale -> SearchPropertyStatusData.FOR_SALE
                HomeStatus.ready_to_build -> SearchPropertyStatusData.READY_TO_BUILD
                HomeStatus.for_rent -> SearchPropertyStatusData.FOR_RENT
                HomeStatus.sold -> SearchPropertyStatusData.SOLD
                else -> null
            }
        }
    }

    private fun toSortOptions(sortOptions: String?, propertyStatus: String?): SearchSortOptions {
        // A sort option is built only when the status string equals one of these lowercase status
        // values. Anything else, including null, gives the default empty SearchSortOptions.
        val domainSortOption = when (propertyStatus) {
            SearchPropertyStatus.FOR_SALE.lower -> {
                SearchBuySortOptions.fromString(sortOptions).toSortOption()
            }
            SearchPropertyStatus.FOR_RENT.lower -> {
                SearchRentSortOptions.fromString(sortOptions).toSortOption()
            }
            SearchPropertyStatus.SOLD.lower -> {
                SearchJustSoldSortOption.fromString(sortOptions).toSortOption()
            }
            else -> null
        }

        domainSortOption?.let {
            return SearchSortOptions(
                options = listOf(
                    SearchSortOptionData(
                        field = SearchSortFieldData.valueOf(it.field.name),
                        direction = SearchSortDirectionData.valueOf(it.direction.name),
                    )
                )
            )
        }

        return SearchSortOptions()
    }
//endregion

    private fun toSearchInputData(
        apolloResponse: GetSavedSearchesQuery.Saved_search,
        homeSearchCriteria: HomeSearchCriteria?
    ): SearchInputData {
        with(apolloResponse) {
            val userQuery = user_query
            // The sort string lives in client_meta. Only the first status from the criteria
            // decides which sort option set is used.
            val sort = client_meta?.sort
            return SearchInputData(
                searchTitle = search_title,
                location = toSearchLocationData(homeSearchCriteria, userQuery),
                filterData = toSearchFilterData(homeSearchCriteria, userQuery?.search_params),
                sortOptions = toSortOptions(sort, homeSearchCriteria?.status?.getOrNull()?.let { toStatusStrings(it) }?.firstOrNull())
            )
        }
    }

    private fun toSearchMetadata(params: GetSavedSearchesQuery.Saved_search, searchInputData: SearchInputData): SearchMetadata {
        // Missing dates fall back to the current time. firstRunTimestamp mirrors
        // createdAtTimestamp, while lastRunTimestamp follows updated_date.
        return SearchMetadata(
            associatedMemberId = userStore.getMemberId(),
            createdAtTimestamp = params.created_date ?: Date(),
            lastRunTimestamp = params.updated_date ?: Date(),
            firstRunTimestamp = params.created_date ?: Date(),
            isSavedSearchInBackend = !params.id.isNullOrEmpty(),
            backendSavedSearchId = params.id,
            filtersString = SearchRecordMetadataFilterStringMapper.summarize(searchInputData)

        )
    }

    /**
     * Produces exactly one SavedSearchData per input element, in input order. A null list gives an
     * empty result.
     */
    fun mapToSavedSearches(
        apolloResponseList: List<GetSavedSearchesQuery.Saved_search>?
    ): List<SavedSearchData> {
        if (apolloResponseList == null) {
            return emptyList()
        }

        val savedSearches = ArrayList< SavedSearchData>(apolloResponseList.size)

        apolloResponseList.forEach {
            // The order of these calls matters. The criteria must exist before the input is built,
            // and the metadata summarises the finished input.
            val searchCriteria = toSearchCriteria(it.user_query?.search_query)
            val searchInputData = toSearchInputData(it, searchCriteria)
            val searchMetadata = toSearchMetadata(it, searchInputData)

            val savedSearch = SavedSearchData(
                searchInput = searchInputData,
                metadata = searchMetadata
            )
            savedSearches.add(savedSearch)
        }

        return savedSearches
    }
}
