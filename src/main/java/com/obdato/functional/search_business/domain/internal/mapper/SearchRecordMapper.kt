/*
 * Converts a stored saved-search record from its data-layer shape into the domain model used by
 * the rest of the search feature. Data enters through toSearchRecord, which splits the work into
 * metadata and search input. The search input is built from three parts: location, filters and
 * sort options. The property status is worked out once from the raw status list, and it picks
 * which filter builder and which sort builder run, so the two always agree. The mapper holds no
 * state, and every helper is a pure function of its arguments.
 */
package com.obdato.functional.search_business.domain.internal.mapper

import javax.inject.Inject
import com.obdato.functional.search_business.data.model.BoundaryTypeData
import com.obdato.functional.search_business.data.model.CommuteSearchData
import com.obdato.functional.search_business.data.model.LatLong
import com.obdato.functional.search_business.data.model.SearchFilterData
import com.obdato.functional.search_business.data.model.SearchInputData
import com.obdato.functional.search_business.data.model.SearchLocationData
import com.obdato.functional.search_business.data.model.SearchLocationTypeData
import com.obdato.functional.search_business.data.model.SearchMetadata as SearchMetadataData
import com.obdato.functional.search_business.data.model.SearchPropertyStatusData
import com.obdato.functional.search_business.data.model.SearchRecordData
import com.obdato.functional.search_business.data.model.SearchSortOptionData
import com.obdato.functional.search_business.data.model.SearchSortOptions
import com.obdato.functional.search_business.domain.model.BoundaryType
import com.obdato.functional.search_business.domain.model.CommunityPropertyFeatures
import com.obdato.functional.search_business.domain.model.CommuteSearch
import com.obdato.functional.search_business.domain.model.CommuteTransportationType
import com.obdato.functional.search_business.domain.model.Coordinate
import com.obdato.functional.search_business.domain.model.HomePropertyFeatures
import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType
import com.obdato.functional.search_business.domain.model.LotPropertyFeatures
import com.obdato.functional.search_business.domain.model.MoveInDateModel
import com.obdato.functional.search_business.domain.model.RentCommunityPropertyFeatures
import com.obdato.functional.search_business.domain.model.RentHomePropertyFeatures
import com.obdato.functional.search_business.domain.model.SearchBuyAndJustSoldFilters
import com.obdato.functional.search_business.domain.model.SearchBuyAndRentFilters
import com.obdato.functional.search_business.domain.model.SearchBuyFilters
import com.obdato.functional.search_business.domain.model.SearchBuySortOptions
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchInputSortOptions
import com.obdato.functional.search_business.domain.model.SearchJustSoldSortOption
import com.obdato.functional.search_business.domain.model.SearchLocationInfo
import com.obdato.functional.search_business.domain.model.SearchLocationInput
import com.obdato.functional.search_business.domain.model.SearchLocationMode
import com.obdato.functional.search_business.domain.model.SearchMetadata
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchPropertyType
import com.obdato.functional.search_business.domain.model.SearchRecord
import com.obdato.functional.search_business.domain.model.SearchRentFilters
import com.obdato.functional.search_business.domain.model.SearchRentSortOptions
import com.obdato.functional.search_business.domain.model.SearchSortDirection
import com.obdato.functional.search_business.domain.model.SearchSortField
import com.obdato.functional.search_business.domain.model.StoriesTags
import com.obdato.functional.search_business.domain.model.commute.CommuteTimeOptions
import com.obdato.functional.search_business.extensions.toEpochMillis

/**
 * Has no fields and an empty injected constructor, so one instance can be shared and called any
 * number of times, from any thread, with the same results.
 */
class SearchRecordMapper @Inject constructor() {
    /**
     * The record's searchInput is read twice: once so the metadata can take its display text, and
     * once to build the full domain search input.
     */
    fun toSearchRecord(searchRecordData: SearchRecordData): SearchRecord =
        SearchRecord(
            id = searchRecordData.id,
            metadata = buildSearchMetadata(
                searchMetadataData = searchRecordData.metadata,
                searchInputData = searchRecordData.searchInput
            ),
            searchInput = buildSearchInput(searchRecordData.searchInput)
        )

    /**
     * The input must be exactly five digits and nothing else, for example "94105" passes while
     * "94105-1234", " 94105" and null all fail. A new Regex is compiled on every call.
     */
    private fun isZipCode(input: String?): Boolean =
        input?.matches("^\\d{5}$".toRegex()) == true

    /**
     * Every metadata field is copied through unchanged except uiListPrincipalString, which is
     * derived from the search input rather than taken from the stored metadata.
     */
    private fun buildSearchMetadata(
        searchMetadataData: SearchMetadataData,
        searchInputData: SearchInputData
    ): SearchMetadata =
        SearchMetadata(
            associatedMemberId = searchMetadataData.associatedMemberId,
            clientId = searchMetadataData.clientId,
            simplifiedSort = searchMetadataData.simplifiedSort,
            createdAtTimestamp = searchMetadataData.createdAtTimestamp,
            firstRunTimestamp = searchMetadataData.firstRunTimestamp,
            lastRunTimestamp = searchMetadataData.lastRunTimestamp,
            runCount = searchMetadataData.runCount,
            listingsViewed = searchMetadataData.listingsViewed,
            backendSavedSearchId = searchMetadataData.backendSavedSearchId,
            isSavedSearchInBackend = searchMetadataData.isSavedSearchInBackend,
            uiListPrincipalString = resolveSearchText(searchInputData = searchInputData),
            isRecentSearch = searchMetadataData.isRecentSearch,
            filtersString = searchMetadataData.filtersString
        )

    // A commute search is described by its destination address rather than the typed search text.
    private fun resolveSearchText(searchInputData: SearchInputData): String? {
        val commuteData = searchInputData.location.commuteData
        return if (commuteData != null) commuteData.address else searchInputData.searchTitle
    }

    /**
     * An explicit zipCode always wins. Without one, the location slug is used only if it is itself
     * a five-digit code: a slug "30301" gives "30301", while a slug "austin_tx" gives null.
     */
    private fun resolvePostalCode(locationData: SearchLocationData): String? =
        locationData.zipCode ?: locationData.locationSlug.takeIf { isZipCode(locationData.locationSlug) }

    /**
     * A null boundary type, or any value other than the three listed, maps to null rather than a
     * default boundary.
     */
    private fun mapBoundaryType(boundaryTypeData: BoundaryTypeData?): BoundaryType? =
        when (boundaryTypeData) {
            BoundaryTypeData.COORDINATE -> BoundaryType.COORDINATE
            BoundaryTypeData.POLYGON -> BoundaryType.POLYGON
            BoundaryTypeData.MULTIPOLYGON -> BoundaryType.MULTIPOLYGON
            else -> null
        }

    /**
     * A null commute returns null, so buildCommonFilters leaves commuteSearchData empty for
     * searches that are not commute searches.
     */
    private fun buildCommuteSearch(commuteSearch: CommuteSearchData?): CommuteSearch? =
        commuteSearch?.let { data ->
            val coordinate = Coordinate(data.coordinate.latitude, data.coordinate.longitude)
            // The stored minutes must equal some option's minutes exactly; any other value, such
            // as 25 when no option has 25, quietly becomes COMMUTE_30_MINUTES instead of failing.
            CommuteSearch(
                coordinate = coordinate,
                address = data.address,
                transportationType = CommuteTransportationType.fromValue(data.transportationType.transportationType),
                isTrafficIncluded = data.isTrafficIncluded,
                selectedTimeOption = CommuteTimeOptions.entries.firstOrNull { it.minutes == data.timeInMinutes }
                    ?: CommuteTimeOptions.COMMUTE_30_MINUTES
            )
        }

    /**
     * Builds the location part of the search: address and school fields go into
     * SearchLocationInfo, with zipCode filled by resolvePostalCode, while the area type,
     * coordinates, boundary type and search mode are set on the outer object.
     */
    private fun buildLocationInput(locationData: SearchLocationData, searchText: String?): SearchLocationInput {
        val locationInfo = SearchLocationInfo(
            street = locationData.streetAddress,
            zipCode = resolvePostalCode(locationData = locationData),
            city = locationData.city,
            stateName = locationData.state,
            stateCode = locationData.stateCode,
            schoolID = locationData.schoolId,
            school = locationData.schoolName,
            schoolDistrictID = locationData.schoolDistrictId,
            schoolDistrict = locationData.schoolDistrictName,
            county = locationData.county,
            citySlugId = locationData.citySlugId,
            neighborhood = locationData.neighborhood,
            slugId = locationData.locationSlug
        )
        // A missing search title becomes an empty locationTitle, so the title is never null.
        return SearchLocationInput(
            areaType = LocationSuggestionAreaType.fromServerKey(locationData.areaType),
            locationInfo = locationInfo,
            coordinates = locationData.coordinates?.filterIsInstance<LatLong>()?.map {
                // filterIsInstance keeps only LatLong entries, so nulls or other kinds in the list
                // are dropped. A null list stays null here.
                Coordinate(it.latitude, it.longitude)
            },
            boundaryType = mapBoundaryType(locationData.boundaryType),
            searchMode = mapLocationMode(
                searchMode = locationData.type,
                coordinate = locationData.coordinates?.filterIsInstance<LatLong>()?.map {
                    // Unlike the coordinates field, the mode gets an empty list when no
                    // coordinates are stored, because the mode classes take a non-null list.
                    Coordinate(it.latitude, it.longitude)
                } ?: emptyList()
            ),
            locationTitle = searchText ?: ""
        )
    }

    /**
     * Draw, Viewport and CurrentLocation carry the coordinate list. A null type, or any other
     * type, falls back to Autocomplete, which carries no coordinates.
     */
    private fun mapLocationMode(searchMode: SearchLocationTypeData?, coordinate: List<Coordinate>):
        SearchLocationMode =
            when (searchMode) {
                SearchLocationTypeData.DRAW -> SearchLocationMode.Draw(coordinate)
                SearchLocationTypeData.VIEWPORT -> SearchLocationMode.Viewport(coordinate)
                SearchLocationTypeData.CURRENT_LOCATION -> SearchLocationMode.CurrentLocation(coordinate)
                else -> SearchLocationMode.Autocomplete
            }

    /**
     * In each feature mapper below, tags that match no known feature are dropped. If nothing
     * matches, or there are no tags, the result is null rather than an empty list, so "no
     * features" reads the same as "not set".
     */
    private fun mapLotFeatures(tags: List<String>?) =
        tags?.mapNotNull { LotPropertyFeatures.fromServiceKey(it) }?.takeIf { it.isNotEmpty() }

    private fun mapHomeFeatures(tags: List<String>?) =
        tags?.mapNotNull { HomePropertyFeatures.findByServiceKey(it) }?.takeIf { it.isNotEmpty() }

    private fun mapCommunityFeatures(tags: List<String>?) =
        tags?.mapNotNull { CommunityPropertyFeatures.findByServiceKey(it) }?.takeIf { it.isNotEmpty() }

    private fun mapRentHomeFeatures(tags: List<String>?) =
        tags?.mapNotNull { RentHomePropertyFeatures.fromServiceKey(it) }?.takeIf { it.isNotEmpty() }

    private fun mapRentCommunityFeatures(tags: List<String>?) =
        tags?.mapNotNull { RentCommunityPropertyFeatures.fromServiceKey(it) }?.takeIf { it.isNotEmpty() }

    /**
     * Returns only true or null, never false. It gives true when the tags hold the fifty-plus
     * community key, for example ["community_key"] when that is the key.
     */
    private fun resolveFiftyPlusFlag(tags: List<String>?): Boolean? =
        if (tags?.contains(CommunityPropertyFeatures.COMMUNITY_FIFTY_PLUS.serviceKey) == true) {
            true
        } else null

    /**
     * The same check as above, but run on the excluded tags, so it feeds the hide flag instead of
     * the only flag.
     */
    private fun resolveExcludedFiftyPlusFlag(excludedTags: List<String>?): Boolean? =
        if (excludedTags?.contains(CommunityPropertyFeatures.COMMUNITY_FIFTY_PLUS.serviceKey) == true) {
            true
        } else null

    // Either pending or contingent being set at all turns the pending filter on.
    private fun resolvePendingFlag(isPending: Boolean?, isContingent: Boolean?): Boolean? =
        if (isPending == null && isContingent == null) null else true

    /**
     * Returns null only when both FOR_SALE and READY_TO_BUILD are present. Every other case gives
     * true, including a null list: [FOR_SALE] gives true and [FOR_SALE, READY_TO_BUILD] gives
     * null.
     */
    private fun resolveNewConstructionFlag(propertyStatuses: List<SearchPropertyStatusData>?): Boolean? =
        if (propertyStatuses != null &&
            propertyStatuses.contains(SearchPropertyStatusData.FOR_SALE) &&
            propertyStatuses.contains(SearchPropertyStatusData.READY_TO_BUILD)
        ) {
            null
        } else true

    /**
     * Filters shared by every status. Null property-type keys are removed before lookup. Keywords
     * lose nulls and blank strings, and an empty result becomes null: ["", " ", "pool"] gives
     * ["pool"], while ["  "] gives null.
     */
    private fun buildCommonFilters(filterData: SearchFilterData, commuteSearch: CommuteSearchData?): SearchFiltersCommon =
        SearchFiltersCommon(
            propertyType = filterData.propType?.filterNotNull()?.map { SearchPropertyType.findByServerKey(it) },
            priceMin = filterData.minPrice,
            priceMax = filterData.maxPrice,
            bedroomsMin = filterData.minBeds,
            bedroomsMax = filterData.maxBeds,
            bathroomsMin = filterData.minBaths,
            bathroomsMax = filterData.maxBaths,
            homeSizeMin = filterData.minSqft,
            homeSizeMax = filterData.maxSqft,
            commuteSearchData = buildCommuteSearch(commuteSearch),
            keywords = filterData.keywords?.filterNotNull()?.filter { it.isNotBlank() }?.takeIf { it.isNotEmpty() }
        )

    /**
     * The foreclosure flag is split in two. false gives foreclosures=true with onlyForeclosures
     * null, true gives onlyForeclosures=true with foreclosures null, and null leaves both null.
     * The same tag list feeds the home, lot, community, stories and fifty-plus mappings, so one
     * tag can set more than one field.
     */
    private fun buildForSaleFilters(filterData: SearchFilterData, commuteSearch: CommuteSearchData?): SearchFilters =
        SearchFilters(
            searchPropertyStatusMode = SearchPropertyStatus.FOR_SALE,
            buyFilters = SearchBuyFilters(
                openHouseOnly = filterData.openHouse,
                virtualToursOnly = filterData.hasVirtualTours,
                foreclosures = if (filterData.isForeclosure == false) true else null,
                onlyForeclosures = filterData.isForeclosure.takeIf { it == true } ?: null,
                hidePendingContingent = resolvePendingFlag(filterData.isPending, filterData.isContingent),
                newConstructionOnly = filterData.isNewConstruction,
                builderPromotionsPresent = filterData.isPromotionPresent,
                noHoaFee = filterData.noHoaFee,
                maxHoaFee = filterData.maxHoaFee,
                lotSizeMin = filterData.minLotSqft,
                lotSizeMax = filterData.maxLotSqft,
                minAge = filterData.minAge,
                maxAge = filterData.maxAge,
                daysOnRealtor = filterData.daysOnMarket,
                priceReduced = filterData.isReduced,
                hide55PlusCommunity = resolveExcludedFiftyPlusFlag(excludedTags = filterData.excludedTags?.filterNotNull()),
                only55PlusCommunity = resolveFiftyPlusFlag(tags = filterData.tags?.filterNotNull()),
                existingHomesOnly = resolveNewConstructionFlag(filterData.propertyStatuses?.map { SearchPropertyStatusData.fromServerKey(it) })
            ),
            buyAndRentFilters = SearchBuyAndRentFilters(threeDToursOnly = filterData.hasThreeDTours),
            buyAndJustSoldFilters = SearchBuyAndJustSoldFilters(
                homeFeatures = mapHomeFeatures(filterData.tags?.filterNotNull()),
                lotFeatures = mapLotFeatures(filterData.tags?.filterNotNull()),
                communityFeatures = mapCommunityFeatures(tags = filterData.tags?.filterNotNull()),
                expandedRadius = filterData.expandedRadius,
                stories = StoriesTags.findByServiceKey(filterData.tags?.filterNotNull()),
                garageSpaces = filterData.garageSpaces
            ),
            commonFilters = buildCommonFilters(filterData, commuteSearch = commuteSearch)
        )

    /**
     * The rent filters use the rent-specific feature catalogues and set no buy filters. A
     * non-blank availabilityDate builds a fresh MoveInDateModel marked selected, with its millis
     * taken from the date string. A null or blank date falls back to the stored moveInDate model.
     */
    private fun buildForRentFilters(filterData: SearchFilterData, commuteSearch: CommuteSearchData?): SearchFilters =
        SearchFilters(
            searchPropertyStatusMode = SearchPropertyStatus.FOR_RENT,
            buyAndRentFilters = SearchBuyAndRentFilters(threeDToursOnly = filterData.hasThreeDTours),
            rentFilters = SearchRentFilters(
                homePropertyFeatures = mapRentHomeFeatures(filterData.tags?.filterNotNull()),
                communityPropertyFeatures = mapRentCommunityFeatures(filterData.tags?.filterNotNull()),
                areCatsAllowed = filterData.areCatsAllowed,
                areDogAllowed = filterData.areDogsAllowed,
                expandedRadius = filterData.expandedRadius,
                moveInDate = filterData.availabilityDate?.takeIf { it.isNotBlank() }?.let { isoDate ->
                    MoveInDateModel(
                        availabilityDate = isoDate,
                        dateMillis = isoDate.toEpochMillis(),
                        selected = true
                    )
                } ?: filterData.moveInDate,
                hasSpecials = filterData.hasSpecials,
                acceptsApplications = filterData.acceptsApplications
            ),
            commonFilters = buildCommonFilters(filterData, commuteSearch)
        )

    /**
     * Sold searches keep only lot size and age from the buy filters, plus the same feature,
     * radius, stories and garage mapping as for-sale. Pending, foreclosure, HOA and tour flags are
     * not carried over.
     */
    private fun buildSoldFilters(filterData: SearchFilterData, commuteSearch: CommuteSearchData?): SearchFilters =
        SearchFilters(
            searchPropertyStatusMode = SearchPropertyStatus.SOLD,
            buyFilters = SearchBuyFilters(
                lotSizeMin = filterData.minLotSqft,
                lotSizeMax = filterData.maxLotSqft,
                minAge = filterData.minAge,
                maxAge = filterData.maxAge
            ),
            buyAndJustSoldFilters = SearchBuyAndJustSoldFilters(
                homeFeatures = mapHomeFeatures(tags = filterData.tags?.filterNotNull()),
                lotFeatures = mapLotFeatures(tags = filterData.tags?.filterNotNull()),
                communityFeatures = mapCommunityFeatures(filterData.tags?.filterNotNull()),
                expandedRadius = filterData.expandedRadius,
                stories = StoriesTags.findByServiceKey(filterData.tags?.filterNotNull()),
                garageSpaces = filterData.garageSpaces
            ),
            commonFilters = buildCommonFilters(filterData, commuteSearch)
        )

    /**
     * For OTHER, or any status not listed, the result is a default SearchFilters(). That ignores
     * every stored filter value and the commute data.
     */
    private fun buildFiltersForStatus(
        filterData: SearchFilterData,
        searchPropertyStatus: SearchPropertyStatus,
        commuteSearch: CommuteSearchData?
    ): SearchFilters =
        when (searchPropertyStatus) {
            SearchPropertyStatus.FOR_SALE -> buildForSaleFilters(filterData, commuteSearch = commuteSearch)
            SearchPropertyStatus.FOR_RENT -> buildForRentFilters(filterData, commuteSearch = commuteSearch)
            SearchPropertyStatus.SOLD -> buildSoldFilters(filterData, commuteSearch = commuteSearch)
            else -> SearchFilters()
        }

    /**
     * Only the first SearchSortOptionData in the list is used. Its field and direction are matched
     * by enum name, and valueOf throws IllegalArgumentException if the domain enum has no constant
     * of that name. No usable option gives an empty SearchInputSortOptions. A valid pair that no
     * catalogue entry matches gives the buy default.
     */
    private fun buildForSaleSortOptions(sortOptions: SearchSortOptions): SearchInputSortOptions {
        val sortOption = sortOptions.options?.filterIsInstance<SearchSortOptionData>()?.firstOrNull()?.let {
            val field = SearchSortField.valueOf(it.field.name)
            val direction = SearchSortDirection.valueOf(it.direction.name)
            SearchBuySortOptions.entries.firstOrNull { option ->
                option.sortOption?.field == field && option.sortOption?.direction == direction
            } ?: SearchBuySortOptions.default()
        } ?: return SearchInputSortOptions()
        return SearchInputSortOptions(
            buySortOption = sortOption
        )
    }

    /**
     * Works the same way as the for-sale builder, but looks the pair up in the rent catalogue and
     * sets only rentSortOption.
     */
    private fun buildForRentSortOptions(sortOptions: SearchSortOptions): SearchInputSortOptions {
        val sortOption = sortOptions.options?.filterIsInstance<SearchSortOptionData>()?.firstOrNull()?.let {
            val field = SearchSortField.valueOf(it.field.name)
            val direction = SearchSortDirection.valueOf(it.direction.name)
            SearchRentSortOptions.entries.firstOrNull { option ->
                option.sortOption?.field == field && option.sortOption?.direction == direction
            } ?: SearchRentSortOptions.default()
        } ?: return SearchInputSortOptions()
        return SearchInputSortOptions(
            rentSortOption = sortOption
        )
    }

    /**
     * Works the same way again, but uses the just-sold catalogue and sets only justSoldSortOption.
     */
    private fun buildSoldSortOptions(sortOptions: SearchSortOptions): SearchInputSortOptions {
        val sortOption = sortOptions.options?.filterIsInstance<SearchSortOptionData>()?.firstOrNull()?.let {
            val field = SearchSortField.valueOf(it.field.name)
            val direction = SearchSortDirection.valueOf(it.direction.name)
            SearchJustSoldSortOption.entries.firstOrNull { option ->
                option.sortOption?.field == field && option.sortOption?.direction == direction
            } ?: SearchJustSoldSortOption.default()
        } ?: return SearchInputSortOptions()
        return SearchInputSortOptions(
            justSoldSortOption = sortOption
        )
    }

    /**
     * As with the filters, any status other than the three listed gets an empty
     * SearchInputSortOptions.
     */
    private fun buildSortOptionsForStatus(
        sortOptions: SearchSortOptions,
        searchPropertyStatus: SearchPropertyStatus
    ): SearchInputSortOptions =
        when (searchPropertyStatus) {
            SearchPropertyStatus.FOR_SALE -> buildForSaleSortOptions(sortOptions)
            SearchPropertyStatus.FOR_RENT -> buildForRentSortOptions(sortOptions)
            SearchPropertyStatus.SOLD -> buildSoldSortOptions(sortOptions)
            else -> SearchInputSortOptions()
        }

    /**
     * When several statuses are stored, the first one in a fixed order wins, no matter where it
     * sits in the list: FOR_SALE beats FOR_RENT, which beats SOLD. So [SOLD, FOR_RENT] gives
     * FOR_RENT. A null list, an empty list, or a list with none of the three gives OTHER.
     */
    private fun resolvePropertyStatus(propertyStatus: List<SearchPropertyStatusData>?): SearchPropertyStatus =
        propertyStatus?.takeIf { it.isNotEmpty() }?.let {
            when {
                it.contains(SearchPropertyStatusData.FOR_SALE) -> SearchPropertyStatus.FOR_SALE
                it.contains(SearchPropertyStatusData.FOR_RENT) -> SearchPropertyStatus.FOR_RENT
                it.contains(SearchPropertyStatusData.SOLD) -> SearchPropertyStatus.SOLD
                else -> SearchPropertyStatus.OTHER
            }
        } ?: SearchPropertyStatus.OTHER

    /**
     * The status is resolved once and passed to both the filter and the sort builders, so the
     * filter and sort branches always match.
     */
    private fun buildSearchInput(searchInputData: SearchInputData): SearchInput {
        val propertyStatus = resolvePropertyStatus(
            propertyStatus = searchInputData.filterData.propertyStatuses?.map { SearchPropertyStatusData.fromServerKey(it) }
        )
        // The commute data is read from the location but passed into the filters, where
        // buildCommonFilters turns it into commuteSearchData.
        return SearchInput(
            location = buildLocationInput(
                locationData = searchInputData.location,
                searchText = searchInputData.searchTitle
            ),
            filters = buildFiltersForStatus(
                filterData = searchInputData.filterData,
                searchPropertyStatus = propertyStatus,
                commuteSearch = searchInputData.location.commuteData
            ),
            sortOptions = buildSortOptionsForStatus(
                sortOptions = searchInputData.sortOptions,
                searchPropertyStatus = propertyStatus
            )
        )
    }
}
