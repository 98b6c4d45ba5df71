/*
 * Converts domain-side search requests (SearchInput, PropertySearchInput, saved-search metadata
 * and promotion flags) into the data-layer models sent with a search. toSearchInputData drives the
 * main path: queryTextMapper builds the title, buildLocationData builds the location according to
 * the area type, toFilterData builds the filters according to the property status mode, and
 * toSortOptions reads the sort slot for that same mode. toSearchMetadata takes the SearchInputData
 * that toSearchInputData already built, because its filter summary is computed from it. Promotion
 * input is built on a separate path from the same SearchInput plus a config and two flags. Nothing
 * is stored between calls.
 */
package com.obdato.functional.search_business.domain.internal.mapper

import com.belvelix.realtor.rdc_feature_flags.domain.models.configModels.ListingPromotionsConfig
import com.obdato.functional.search_business.data.model.BoundaryTypeData
import com.obdato.functional.search_business.data.model.CommuteSearchData
import com.obdato.functional.search_business.data.model.CommuteTransportationTypeData
import com.obdato.functional.search_business.data.model.LatLong
import com.obdato.functional.search_business.data.model.SearchFilterData
import com.obdato.functional.search_business.data.model.SearchInputData
import com.obdato.functional.search_business.data.model.SearchLocationData
import com.obdato.functional.search_business.data.model.SearchLocationTypeData
import com.obdato.functional.search_business.data.model.SearchMetadata
import com.obdato.functional.search_business.data.model.SearchPromotionInputData
import com.obdato.functional.search_business.data.model.SearchPropertyStatusData
import com.obdato.functional.search_business.data.model.SearchSortDirectionData
import com.obdato.functional.search_business.data.model.SearchSortFieldData
import com.obdato.functional.search_business.data.model.SearchSortOptionData
import com.obdato.functional.search_business.data.model.SearchSortOptions
import com.obdato.functional.search_business.domain.model.BoundaryType
import com.obdato.functional.search_business.domain.model.CommunityPropertyFeatures
import com.obdato.functional.search_business.domain.model.CommuteSearch
import com.obdato.functional.search_business.domain.model.Coordinate
import com.obdato.functional.search_business.domain.model.HomePropertyFeatures
import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType
import com.obdato.functional.search_business.domain.model.LotPropertyFeatures
import com.obdato.functional.search_business.domain.model.PropertySearchInput
import com.obdato.functional.search_business.domain.model.SearchBuyAndJustSoldFilters
import com.obdato.functional.search_business.domain.model.SearchBuyFilters
import com.obdato.functional.search_business.domain.model.SearchBuySortOptions
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchJustSoldSortOption
import com.obdato.functional.search_business.domain.model.SearchLocationInput
import com.obdato.functional.search_business.domain.model.SearchLocationMode
import com.obdato.functional.search_business.domain.model.SearchMetadata as DomainSearchMetadata
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchRentFilters
import com.obdato.functional.search_business.domain.model.SearchRentSortOptions
import com.obdato.functional.search_business.domain.model.SearchSortDirection
import com.obdato.functional.search_business.domain.model.SearchSortField
import javax.inject.Inject

/**
 * Holds no mutable state and takes no dependencies. Its public extension functions are declared as
 * members, so a caller needs an instance in scope to use them.
 */
class PerformSearchInputMapper @Inject constructor() {
    /**
     * Picks one of three SearchLocationData builders by area type. They differ only in which
     * fields they leave at the data class defaults: SCHOOL and SCHOOL_DISTRICT drop zipCode,
     * schoolName and schoolDistrictName, while PARK, UNIVERSITY and NEIGHBORHOOD drop
     * neighborhood. Every other area type, for example CITY or ADDRESS, copies all fields.
     * commuteSearch defaults to null, which is how toPropertySearchInputData sends a location with
     * no commute data.
     */
    private fun buildLocationData(
        location: SearchLocationInput,
        areaType: LocationSuggestionAreaType,
        commuteSearch: CommuteSearch? = null,
    ): SearchLocationData {
        return when (areaType) {
            LocationSuggestionAreaType.SCHOOL,
            LocationSuggestionAreaType.SCHOOL_DISTRICT,
            -> buildSchoolLocationData(location, commuteSearch)

            LocationSuggestionAreaType.PARK,
            LocationSuggestionAreaType.UNIVERSITY,
            LocationSuggestionAreaType.NEIGHBORHOOD,
            -> buildNeighborhoodLocationData(location, commuteSearch)

            else -> buildDefaultLocationData(location, commuteSearch)
        }
    }

    /**
     * Copies every location field. coordinates keeps only the elements that are Coordinate
     * instances and converts each one to a LatLong in the same order. A null list stays null, but
     * a list with no Coordinate elements becomes an empty list rather than null.
     */
    private fun buildDefaultLocationData(
        location: SearchLocationInput,
        commuteSearch: CommuteSearch?,
    ): SearchLocationData {
        // An empty serverKey is sent as a null areaType, not as an empty string. A null
        // commuteSearch gives null commuteData.
        return SearchLocationData(
            type = location.searchMode.toLocationTypeData(),
            streetAddress = location.locationInfo.street,
            state = location.locationInfo.stateName,
            stateCode = location.locationInfo.stateCode,
            city = location.locationInfo.city,
            county = location.locationInfo.county,
            neighborhood = location.locationInfo.neighborhood,
            zipCode = location.locationInfo.zipCode,
            schoolId = location.locationInfo.schoolID,
            schoolName = location.locationInfo.school,
            schoolDistrictId = location.locationInfo.schoolDistrictID,
            schoolDistrictName = location.locationInfo.schoolDistrict,
            locationSlug = location.locationInfo.slugId,
            citySlugId = location.locationInfo.citySlugId,
            coordinates = location.coordinates?.filterIsInstance<Coordinate>()?.map { latLong ->
                LatLong(
                    latLong.lat,
                    latLong.lon,
                )
            },
            boundaryType = location.boundaryType?.toBoundaryTypeData(),
            areaType = location.areaType.serverKey.takeIf { it.isNotEmpty() },
            commuteData = commuteSearch?.toCommuteSearchData(),
        )
    }

    /**
     * Used for parks, universities and neighborhoods. Apart from the omitted neighborhood, its
     * field mapping matches buildDefaultLocationData, including the coordinate filtering and the
     * empty-serverKey handling.
     */
    private fun buildNeighborhoodLocationData(
        location: SearchLocationInput,
        commuteSearch: CommuteSearch?,
    ): SearchLocationData {
        // neighborhood is left at its default
        return SearchLocationData(
            type = location.searchMode.toLocationTypeData(),
            streetAddress = location.locationInfo.street,
            state = location.locationInfo.stateName,
            stateCode = location.locationInfo.stateCode,
            city = location.locationInfo.city,
            county = location.locationInfo.county,
            zipCode = location.locationInfo.zipCode,
            schoolId = location.locationInfo.schoolID,
            schoolName = location.locationInfo.school,
            schoolDistrictId = location.locationInfo.schoolDistrictID,
            schoolDistrictName = location.locationInfo.schoolDistrict,
            locationSlug = location.locationInfo.slugId,
            citySlugId = location.locationInfo.citySlugId,
            coordinates = location.coordinates?.filterIsInstance<Coordinate>()?.map { latLong ->
                LatLong(
                    latLong.lat,
                    latLong.lon,
                )
            },
            boundaryType = location.boundaryType?.toBoundaryTypeData(),
            areaType = location.areaType.serverKey.takeIf { it.isNotEmpty() },
            commuteData = commuteSearch?.toCommuteSearchData(),
        )
    }

    /**
     * Used for schools and school districts. It sends the schoolId and schoolDistrictId values but
     * not the matching names.
     */
    private fun buildSchoolLocationData(
        location: SearchLocationInput,
        commuteSearch: CommuteSearch?,
    ): SearchLocationData {
        // zipCode, schoolName and schoolDistrictName are left at their defaults
        return SearchLocationData(
            type = location.searchMode.toLocationTypeData(),
            streetAddress = location.locationInfo.street,
            state = location.locationInfo.stateName,
            stateCode = location.locationInfo.stateCode,
            city = location.locationInfo.city,
            county = location.locationInfo.county,
            neighborhood = location.locationInfo.neighborhood,
            schoolId = location.locationInfo.schoolID,
            schoolDistrictId = location.locationInfo.schoolDistrictID,
            locationSlug = location.locationInfo.slugId,
            citySlugId = location.locationInfo.citySlugId,
            coordinates = location.coordinates?.filterIsInstance<Coordinate>()?.map { latLong ->
                LatLong(
                    latLong.lat,
                    latLong.lon,
                )
            },
            boundaryType = location.boundaryType?.toBoundaryTypeData(),
            areaType = location.areaType.serverKey.takeIf { it.isNotEmpty() },
            commuteData = commuteSearch?.toCommuteSearchData(),
        )
    }

    /**
     * Maps by enum constant name, so a domain direction named X becomes
     * SearchSortDirectionData.valueOf("X"). The two enums must therefore share constant names,
     * because valueOf throws IllegalArgumentException when no data constant has that name. A null
     * direction falls back to DESC.
     */
    private fun SearchSortDirection?.toSortDirectionData(): SearchSortDirectionData {
        return this?.name?.takeIf { it.isNotBlank() }
            ?.let { SearchSortDirectionData.valueOf(it) }
            ?: SearchSortDirectionData.DESC
    }

    /**
     * Uses the same name-based mapping as toSortDirectionData but falls back to UNKNOWN when the
     * field is null. A domain field name that is missing from SearchSortFieldData makes valueOf
     * throw.
     */
    private fun SearchSortField?.toSortFieldData(): SearchSortFieldData {
        return this?.name?.takeIf { it.isNotBlank() }
            ?.let { SearchSortFieldData.valueOf(it) }
            ?: SearchSortFieldData.UNKNOWN
    }

    /**
     * This when has no else branch, so a new SearchLocationMode subtype will not compile until it
     * is mapped here.
     */
    private fun SearchLocationMode.toLocationTypeData(): SearchLocationTypeData {
        return when (this) {
            is SearchLocationMode.Autocomplete -> SearchLocationTypeData.AUTOCOMPLETE
            is SearchLocationMode.CurrentLocation -> SearchLocationTypeData.CURRENT_LOCATION
            is SearchLocationMode.Draw -> SearchLocationTypeData.DRAW
            is SearchLocationMode.Viewport -> SearchLocationTypeData.VIEWPORT
        }
    }

    /**
     * timeInMinutes is taken from the selected time option.
     */
    private fun CommuteSearch.toCommuteSearchData(): CommuteSearchData {
        // The coordinate is rebuilt field by field as a LatLong. The transportation type is
        // converted by passing its value to CommuteTransportationTypeData.fromTransportationType.
        return CommuteSearchData(
            coordinate = LatLong(
                latitude = coordinate.lat,
                longitude = coordinate.lon,
            ),
            address = address,
            timeInMinutes = selectedTimeOption.minutes,
            transportationType = CommuteTransportationTypeData.fromTransportationType(
                transportationType.value,
            ),
            isTrafficIncluded = isTrafficIncluded,
        )
    }

    /**
     * Collapses both null and empty to null, so the tag builders send null instead of an empty
     * list.
     */
    private fun <T> List<T>?.nullIfEmpty(): List<T>? {
        return if (isNullOrEmpty()) null else this
    }

    /**
     * The receiver is nullable. A null boundary type, or any value other than the four listed,
     * yields null.
     */
    private fun BoundaryType?.toBoundaryTypeData(): BoundaryTypeData? {
        return when (this) {
            BoundaryType.COORDINATE -> BoundaryTypeData.COORDINATE
            BoundaryType.POLYGON -> BoundaryTypeData.POLYGON
            BoundaryType.MULTIPOLYGON -> BoundaryTypeData.MULTIPOLYGON
            BoundaryType.ENVELOPE -> BoundaryTypeData.ENVELOPE
            else -> null
        }
    }

    /**
     * Joins the non-null parts among street, city and state code with ", ". For example, a null
     * street with city Austin and state TX gives "Austin, TX". Only nulls are skipped; empty
     * strings still take a slot.
     */
    private val SearchInput.buildAddressText: String
        get() {
            return this.location.locationInfo.let {
                listOfNotNull(it.street, it.city, it.stateCode).joinToString(separator = ", ")
            }
        }
    /**
     * Returns "" when city is null. Otherwise it returns "Austin, TX", or just "Austin" when the
     * state code is null.
     */
    private val SearchInput.buildCityText: String
        get() {
            val cityName = this.location.locationInfo.city ?: return ""
            val stateCode = this.location.locationInfo.stateCode
            return if (stateCode != null) {
                "$cityName, $stateCode"
            } else {
                cityName
            }
        }
    /**
     * Joins county and state code, skipping nulls, for example "Travis, TX".
     */
    private val SearchInput.buildCountyText: String
        get() {
            return this.location.locationInfo.let {
                listOfNotNull(it.county, it.stateCode).joinToString(separator = ", ")
            }
        }

    /**
     * Joins neighborhood, city and state code in that order, skipping nulls.
     */
    private val SearchInput.buildNeighborhoodText: String
        get() {
            return this.location.locationInfo.let {
                listOfNotNull(it.neighborhood, it.city, it.stateCode).joinToString(separator = ", ")
            }
        }

    /**
     * Prefers a non-empty locationTitle. Otherwise a null park, city or state code is replaced by
     * "" rather than dropped, so all three slots always appear in the joined text.
     */
    private val SearchInput.buildParkText: String
        get() {
            val parkName = this.location.locationInfo.park ?: ""
            val city = this.location.locationInfo.city ?: ""
            val stateCode = this.location.locationInfo.stateCode ?: ""
            return if (this.location.locationTitle.isNotEmpty()) {
                this.location.locationTitle
            } else {
                listOf(parkName, city, stateCode).joinToString(separator = ", ")
            }
        }

    /**
     * The order here is city, then zip code, then state code, for example "Austin, 78701, TX".
     * Nulls are skipped.
     */
    private val SearchInput.buildPostalCodeText: String
        get() {
            return this.location.locationInfo.let {
                listOfNotNull(it.city, it.zipCode, it.stateCode).joinToString(separator = ", ")
            }
        }
    /**
     * A non-empty locationTitle wins. Otherwise it joins school district, city and state code,
     * skipping nulls.
     */
    private val SearchInput.buildSchoolDistrictText: String
        get() {
            if (this.location.locationTitle.isNotEmpty()) return this.location.locationTitle
            return this.location.locationInfo.let {
                listOfNotNull(
                    it.schoolDistrict,
                    it.city,
                    it.stateCode,
                ).joinToString(separator = ", ")
            }
        }
    /**
     * A non-empty locationTitle wins. Otherwise a null school name or state code is dropped, but a
     * null city becomes "" and so still occupies a slot in the join.
     */
    private val SearchInput.buildSchoolText: String
        get() {
            if (this.location.locationTitle.isNotEmpty()) return this.location.locationTitle
            val schoolName = this.location.locationInfo.school
            val city = this.location.locationInfo.city
            return listOfNotNull(schoolName, city ?: "", this.location.locationInfo.stateCode).joinToString(
                separator = ", ",
            )
        }

    /**
     * Uses the full state name, not the state code, and returns "" when it is null.
     */
    private val SearchInput.buildStateText: String
        get() {
            return this.location.locationInfo.stateName ?: ""
        }
    /**
     * Uses the same parts and order as buildAddressText: street, city, state code.
     */
    private val SearchInput.buildStreetText: String
        get() {
            return this.location.locationInfo.let {
                listOfNotNull(
                    it.street,
                    it.city,
                    it.stateCode,
                ).joinToString(separator = ", ")
            }
        }
    /**
     * Works like buildParkText, with the university name in the first slot.
     */
    private val SearchInput.buildUniversityText: String
        get() {
            val uniName = this.location.locationInfo.university ?: ""
            val city = this.location.locationInfo.city ?: ""
            val stateCode = this.location.locationInfo.stateCode ?: ""
            return if (this.location.locationTitle.isNotEmpty()) {
                this.location.locationTitle
            } else {
                listOf(
                    uniName,
                    city,
                    stateCode,
                ).joinToString(separator = ", ")
            }
        }

    /**
     * Produces searchTitle. A non-empty locationTitle is returned as is; only an empty title leads
     * to a text built from the location parts for the area type. The inner when has no else
     * branch, so every area type must be listed. For UNKNOWN this branch is only reached with an
     * empty title, so the result is "".
     */
    private val queryTextMapper: (SearchInput) -> String = { searchInput ->
        if (searchInput.location.locationTitle.isEmpty()) {
            when (searchInput.location.areaType) {
                LocationSuggestionAreaType.ADDRESS -> searchInput.buildAddressText
                LocationSuggestionAreaType.CITY -> searchInput.buildCityText
                LocationSuggestionAreaType.COUNTY -> searchInput.buildCountyText
                LocationSuggestionAreaType.NEIGHBORHOOD -> searchInput.buildNeighborhoodText
                LocationSuggestionAreaType.PARK -> searchInput.buildParkText
                LocationSuggestionAreaType.POSTAL_CODE -> searchInput.buildPostalCodeText
                LocationSuggestionAreaType.SCHOOL_DISTRICT -> searchInput.buildSchoolDistrictText
                LocationSuggestionAreaType.SCHOOL -> searchInput.buildSchoolText
                LocationSuggestionAreaType.STATE -> searchInput.buildStateText
                LocationSuggestionAreaType.STREET -> searchInput.buildStreetText
                LocationSuggestionAreaType.UNIVERSITY -> searchInput.buildUniversityText
                LocationSuggestionAreaType.UNKNOWN -> searchInput.location.locationTitle
            }
        } else {
            searchInput.location.locationTitle
        }
    }

    /**
     * Builds FOR_SALE filter data from four filter groups, any of which may be null; a null group
     * leaves its fields null. isPending and isContingent are false only when hidePendingContingent
     * is true and null otherwise. For example, hidePendingContingent false gives null for both, so
     * the search does not filter on them. propType and keywords are copied into new mutable lists.
     */
    private fun SearchFilters.toBuyFilterData(): SearchFilterData {
        val commonFilters = this.commonFilters
        val buyFilters = this.buyFilters
        val buyAndJustSold = this.buyAndJustSoldFilters
        val buyAndRent = this.buyAndRentFilters
        return SearchFilterData(
            propertyStatuses = buyFilters.toBuyStatusList().map { it.serverKey }.toMutableList(),
            minPrice = commonFilters?.priceMin,
            maxPrice = commonFilters?.priceMax,
            minBeds = commonFilters?.bedroomsMin,
            maxBeds = commonFilters?.bedroomsMax,
            minBaths = commonFilters?.bathroomsMin,
            maxBaths = commonFilters?.bathroomsMax,
            minSqft = commonFilters?.homeSizeMin,
            maxSqft = commonFilters?.homeSizeMax,
            minLotSqft = buyFilters?.lotSizeMin,
            maxLotSqft = buyFilters?.lotSizeMax,
            minAge = buyFilters?.minAge,
            maxAge = buyFilters?.maxAge,
            daysOnMarket = buyFilters?.daysOnRealtor,
            propType = commonFilters?.propertyType?.map { it.serverKey }?.toMutableList(),
            propStatus = SearchPropertyStatus.FOR_SALE.lower,
            garageSpaces = buyAndJustSold?.garageSpaces,
            isReduced = buyFilters?.priceReduced,
            isNewConstruction = buyFilters?.newConstructionOnly,
            isPromotionPresent = buyFilters?.builderPromotionsPresent,
            isPending = buyFilters?.hidePendingContingent?.takeIf { it }?.let { false },
            isContingent = buyFilters?.hidePendingContingent?.takeIf { it }?.let { false },
            isForeclosure = buyFilters?.toOptionalFlag(),
            hasVirtualTours = buyFilters?.virtualToursOnly,
            noHoaFee = buyFilters?.noHoaFee,
            maxHoaFee = buyFilters?.maxHoaFee,
            tags = buyAndJustSold?.collectFeatureTags()?.toMutableList(),
            hasThreeDTours = buyAndRent?.threeDToursOnly,
            excludedTags = buyFilters?.toCommunityFeatureList()?.toMutableList(),
            openHouse = buyFilters?.openHouseOnly,
            expandedRadius = buyAndJustSold?.expandedRadius,
            keywords = commonFilters?.keywords?.toMutableList(),
        )
    }

    /**
     * Returns a single excluded tag when hide55PlusCommunity is true. Otherwise it returns null,
     * which leaves excludedTags null.
     */
    private fun SearchBuyFilters?.toCommunityFeatureList(): List<String>? {
        return if (this?.hide55PlusCommunity == true)
            listOf(CommunityPropertyFeatures.COMMUNITY_FIFTY_PLUS.serviceKey)
        else null
    }

    /**
     * existingHomesOnly true gives [FOR_SALE]. False, null or a null filter group gives [FOR_SALE,
     * READY_TO_BUILD]. The caller sends each status by its serverKey.
     */
    private fun SearchBuyFilters?.toBuyStatusList(): List<SearchPropertyStatusData> {
        return if (this?.existingHomesOnly == true) listOf(SearchPropertyStatusData.FOR_SALE) else listOf(
            SearchPropertyStatusData.FOR_SALE,
            SearchPropertyStatusData.READY_TO_BUILD,
        )
    }

    /**
     * onlyForeclosures is checked first, so when both flags are true the result is true.
     */
    private fun SearchBuyFilters?.toOptionalFlag(): Boolean? {
        // true when only foreclosures are wanted, false when foreclosures are included, otherwise null.
        return if (this?.onlyForeclosures == true) true
        else if (this?.foreclosures == true) false else null
    }

    /**
     * Builds FOR_RENT filter data from the common and rent groups plus threeDToursOnly from the
     * buy-and-rent group. No lot size, age, garage, HOA or foreclosure fields are set.
     * expandedRadius comes from the rent group, not from buyAndJustSold.
     */
    private fun SearchFilters.toRentFilterData(): SearchFilterData {
        val rentFilters = this.rentFilters
        val buyAndRent = this.buyAndRentFilters
        val common = this.commonFilters
        // The move-in date model is only passed on when it is selected.
        val dateFilter = rentFilters?.moveInDate.takeIf { rentFilters?.moveInDate?.selected == true }

        return SearchFilterData(
            propertyStatuses = mutableListOf(SearchPropertyStatusData.FOR_RENT.serverKey),
            minPrice = common?.priceMin,
            maxPrice = common?.priceMax,
            minBeds = common?.bedroomsMin,
            maxBeds = common?.bedroomsMax,
            minBaths = common?.bathroomsMin,
            maxBaths = common?.bathroomsMax,
            minSqft = common?.homeSizeMin,
            maxSqft = common?.homeSizeMax,
            propType = common?.propertyType?.map { it.serverKey }?.toMutableList(),
            propStatus = SearchPropertyStatus.FOR_RENT.lower,
            areDogsAllowed = rentFilters?.areDogAllowed,
            areCatsAllowed = rentFilters?.areCatsAllowed,
            tags = rentFilters?.collectRentFeatureTags()?.toMutableList(),
            hasThreeDTours = buyAndRent?.threeDToursOnly,
            availabilityDate = rentFilters?.moveInDate?.availabilityDate,
            expandedRadius = rentFilters?.expandedRadius,
            moveInDate = dateFilter,
            hasSpecials = rentFilters?.hasSpecials,
            acceptsApplications = rentFilters?.acceptsApplications,
        )
    }

    /**
     * Builds SOLD filter data: the common ranges, lot size and age from buyFilters, and garage
     * spaces, tags and radius from buyAndJustSold. None of the buy-only flags, such as isReduced
     * or openHouse, are set.
     */
    private fun SearchFilters.toSoldFilterData(): SearchFilterData {
        val common = this.commonFilters
        val buyFilters = this.buyFilters
        val buyAndJustSold = this.buyAndJustSoldFilters

        return SearchFilterData(
            propertyStatuses = mutableListOf(SearchPropertyStatusData.SOLD.serverKey),
            minPrice = common?.priceMin,
            maxPrice = common?.priceMax,
            minBeds = common?.bedroomsMin,
            maxBeds = common?.bedroomsMax,
            minBaths = common?.bathroomsMin,
            maxBaths = common?.bathroomsMax,
            minSqft = common?.homeSizeMin,
            maxSqft = common?.homeSizeMax,
            minLotSqft = buyFilters?.lotSizeMin,
            maxLotSqft = buyFilters?.lotSizeMax,
            minAge = buyFilters?.minAge,
            maxAge = buyFilters?.maxAge,
            propType = common?.propertyType?.map { it.serverKey }?.toMutableList(),
            propStatus = SearchPropertyStatus.SOLD.lower,
            garageSpaces = buyAndJustSold?.garageSpaces,
            tags = buyAndJustSold?.collectFeatureTags()?.toMutableList(),
            expandedRadius = buyAndJustSold?.expandedRadius,
        )
    }

    /**
     * Collects service keys in this order: lot, home, community, then stories. filterIsInstance
     * drops any element that is not of the expected feature type, and stories adds at most one
     * key. For example, two home features plus a stories value give three tags. A null receiver,
     * or no features at all, gives null.
     */
    fun SearchBuyAndJustSoldFilters?.collectFeatureTags(): List<String>? {
        val lotFeatureTags = this?.lotFeatures.orEmpty().filterIsInstance<LotPropertyFeatures>().map { it.serviceKey }
        val homeFeatureTags = this?.homeFeatures.orEmpty().filterIsInstance<HomePropertyFeatures>().map { it.serviceKey }
        val communityFeatureTags = this?.communityFeatures.orEmpty().filterIsInstance<CommunityPropertyFeatures>().map { it.serviceKey }
        val storyFeature = this?.stories?.let { listOf(it.serviceKey) }.orEmpty()
        return listOf(
            lotFeatureTags,
            homeFeatureTags,
            communityFeatureTags,
            storyFeature,
        ).flatten().nullIfEmpty()
    }

    /**
     * Collects home keys, then community keys. A null receiver, or both lists empty, gives null.
     */
    fun SearchRentFilters?.collectRentFeatureTags(): List<String>? {
        val homeFeatureTags = this?.homePropertyFeatures.orEmpty().map { it.serviceKey }.orEmpty()
        val communityFeatureTags = this?.communityPropertyFeatures.orEmpty().map { it.serviceKey }
            .orEmpty()
        return listOf(homeFeatureTags, communityFeatureTags).flatten().nullIfEmpty()
    }

    /**
     * The commute data comes from the common filters, so a null commonFilters sends the location
     * without commute data.
     */
    fun toSearchInputData(searchInput: SearchInput): SearchInputData {
        val commonFilters = searchInput.filters.commonFilters
        val searchInputData = SearchInputData(
            searchTitle = queryTextMapper(searchInput),
            location = buildLocationData(
                location = searchInput.location,
                areaType = searchInput.location.areaType,
                commuteSearch = commonFilters?.commuteSearchData,
            ),
            filterData = searchInput.filters.toFilterData(),
            sortOptions = toSortOptions(searchInput),
        )

        // facets and highlights are set after construction, from excludePropertyIds and
        // propertyIds respectively.
        searchInputData.facets = searchInput.excludePropertyIds
        searchInputData.highlights = searchInput.propertyIds

        return searchInputData
    }

    /**
     * Copies the metadata fields one to one. filtersString is the only derived value: it comes
     * from SearchRecordMetadataFilterStringMapper.summarize applied to a SearchInputData that must
     * already be built.
     */
    fun toSearchMetadata(
        metadata: DomainSearchMetadata,
        searchInputData: SearchInputData,
    ): SearchMetadata {
        return SearchMetadata(
            associatedMemberId = metadata.associatedMemberId,
            clientId = metadata.clientId,
            simplifiedSort = metadata.simplifiedSort,
            createdAtTimestamp = metadata.createdAtTimestamp,
            firstRunTimestamp = metadata.firstRunTimestamp,
            lastRunTimestamp = metadata.lastRunTimestamp,
            runCount = metadata.runCount,
            listingsViewed = metadata.listingsViewed,
            isSavedSearchInBackend = metadata.isSavedSearchInBackend,
            backendSavedSearchId = metadata.backendSavedSearchId,
            isRecentSearch = metadata.isRecentSearch,
            filtersString = SearchRecordMetadataFilterStringMapper.summarize(
                searchInputData,
            ),
        )
    }

    /**
     * Sends the location only: a null title, no commute data, a default SearchFilterData and a
     * SearchSortOptions built with no arguments.
     */
    fun toPropertySearchInputData(propertySearchInput: PropertySearchInput): SearchInputData {
        return SearchInputData(
            searchTitle = null,
            location = buildLocationData(
                location = propertySearchInput.location,
                areaType = propertySearchInput.location.areaType,
            ),
            filterData = SearchFilterData(),
            sortOptions = SearchSortOptions(),
        )
    }

    /**
     * Returns null whenever buildPromotionList does, which happens when the config is null or no
     * promotion applies. Otherwise it wraps the promotion names with promotedListingsNEXTSlots
     * from the config.
     */
    fun toPromotionInputData(
        searchInput: SearchInput,
        listingPromotionsConfig: ListingPromotionsConfig?,
        isPromotedListingsNextForRentEnabled: Boolean,
        isPromotedListingsNextForSaleEnabled: Boolean,
    ): SearchPromotionInputData? {
        val promotions = buildPromotionList(
            searchInput = searchInput,
            isPromotedListingsNextRentEnabled = isPromotedListingsNextForRentEnabled,
            isPromotedListingsNextSaleEnabled = isPromotedListingsNextForSaleEnabled,
            listingPromotionsConfig = listingPromotionsConfig,
        )
        return if (promotions != null) {
            SearchPromotionInputData(
                name = promotions,
                slots = listingPromotionsConfig?.promotedListingsNEXTSlots,
            )
        } else {
            null
        }
    }

    /**
     * Autocomplete and Draw give true; CurrentLocation and Viewport give false. There is no else
     * branch, so a new mode must be added here.
     */
    fun isDrawOrAutocomplete(searchMode: SearchLocationMode): Boolean {
        return when (searchMode) {
            is SearchLocationMode.Autocomplete -> true
            is SearchLocationMode.CurrentLocation -> false
            is SearchLocationMode.Draw -> true
            is SearchLocationMode.Viewport -> false
        }
    }

    /**
     * Dispatches on the status mode. Any status other than FOR_SALE, FOR_RENT and SOLD gets a
     * default SearchFilterData.
     */
    fun SearchFilters.toFilterData(): SearchFilterData {
        return when (this.searchPropertyStatusMode) {
            SearchPropertyStatus.FOR_SALE -> toBuyFilterData()
            SearchPropertyStatus.FOR_RENT -> toRentFilterData()
            SearchPropertyStatus.SOLD -> toSoldFilterData()
            else -> SearchFilterData()
        }
    }

    /**
     * Reads the sort slot that matches the status mode and maps it to field and direction data.
     * The result holds zero or one option. For example, SOLD with a null justSoldSortOption gives
     * an empty list, while a present slot whose sortOption is null gives one option with field
     * UNKNOWN and direction DESC.
     */
    fun toSortOptions(searchInput: SearchInput): SearchSortOptions {
        val sortOptions = when (searchInput.filters.searchPropertyStatusMode) {
            SearchPropertyStatus.FOR_SALE -> searchInput.sortOptions.buySortOption
            SearchPropertyStatus.FOR_RENT -> searchInput.sortOptions.rentSortOption
            SearchPropertyStatus.SOLD -> searchInput.sortOptions.justSoldSortOption

            else -> null
        }

        val sortOptionData = when (sortOptions) {
            is SearchBuySortOptions -> SearchSortOptionData(
                field = sortOptions.sortOption?.field.toSortFieldData(),
                direction = sortOptions.sortOption?.direction.toSortDirectionData(),
            )

            is SearchRentSortOptions -> SearchSortOptionData(
                field = sortOptions.sortOption?.field.toSortFieldData(),
                direction = sortOptions.sortOption?.direction.toSortDirectionData(),
            )

            is SearchJustSoldSortOption -> SearchSortOptionData(
                field = sortOptions.sortOption?.field.toSortFieldData(),
                direction = sortOptions.sortOption?.direction.toSortDirectionData(),
            )

            else -> null
        }

        // An unmatched status, or a null slot, leaves sortOptionData null. That is sent as an
        // empty list rather than a list holding null.
        val sortOptionDataList = if (sortOptionData == null) emptyList() else listOf(sortOptionData)

        return SearchSortOptions(sortOptionDataList)
    }

    /**
     * The config is only checked for null here; its contents are read later by
     * toPromotionInputData. FOR_SALE with the sale flag gives ["CITY", "POSTALCODECITY",
     * "LISTING_PROMO"] for CITY and ["POSTALCODE", "LISTING_PROMO"] for POSTAL_CODE; other area
     * types give null. FOR_RENT with the rent flag gives ["AVAIL_LISTING_PROMOTION"] for any area
     * type. Every other mode, or a disabled flag, gives null.
     */
    private fun buildPromotionList(
        searchInput: SearchInput,
        isPromotedListingsNextRentEnabled: Boolean,
        isPromotedListingsNextSaleEnabled: Boolean,
        listingPromotionsConfig: ListingPromotionsConfig?,
    ): List<String>? {
        return if (listingPromotionsConfig != null) {
            when (searchInput.filters.searchPropertyStatusMode) {
                SearchPropertyStatus.FOR_SALE -> {
                    when (searchInput.location.areaType) {
                        LocationSuggestionAreaType.CITY -> {
                            // This return exits buildPromotionList directly rather than yielding a
                            // value to the enclosing when.
                            return if (isPromotedListingsNextSaleEnabled) listOf(
                                "CITY",
                                "POSTALCODECITY",
                                "LISTING_PROMO",
                            ) else null
                        }

                        LocationSuggestionAreaType.POSTAL_CODE -> {
                            return if (isPromotedListingsNextSaleEnabled) listOf(
                                "POSTALCODE",
                                "LISTING_PROMO",
                            ) else null
                        }

                        else -> null
                    }
                }

                SearchPropertyStatus.FOR_RENT -> {
                    // The rent branch ignores the area type; only the rent flag decides.
                    return if (isPromotedListingsNextRentEnabled) listOf("AVAIL_LISTING_PROMOTION") else null
                }

                else -> null
            }
        } else {
            null
        }
    }
}
