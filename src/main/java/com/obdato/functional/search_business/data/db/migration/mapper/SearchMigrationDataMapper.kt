/*
 * Converts a legacy SearchRoomModel row into a SearchRecordEntity, splitting the row into run
 * metadata and a search input made of location, filter and sort parts. toSearchRecordEntity is the
 * entry point. toSearchInput classifies the row with toLocationType, calls exactly one location
 * builder, and then builds the filter and sort options. Only the current-location path suspends,
 * because it reverse-geocodes the saved center through GeoLocationUtils and waits for the first
 * emitted result. Type converters are created fresh on each call, and the injected
 * GeoLocationUtils is the only state the class holds.
 */
package com.obdato.functional.search_business.data.db.migration.mapper

import com.belvelix.database.room.table.SearchRoomModel
import com.belvelix.realtor_core.extensions.formatDate
import com.belvelix.realtor_core.javalib.model.domain.Range
import com.belvelix.realtor_core.utils.moveInDateRange
import com.obdato.functional.search_business.data.db.converter.LatLongTypeConverter
import com.obdato.functional.search_business.data.db.converter.ListLatLongTypeConverter
import com.obdato.functional.search_business.data.db.converter.ListStringTypeConverter
import com.obdato.functional.search_business.data.db.entity.SearchRecordEntity
import com.obdato.functional.search_business.data.model.BoundaryTypeData
import com.obdato.functional.search_business.data.model.CommuteSearchData
import com.obdato.functional.search_business.data.model.CommuteTransportationTypeData
import com.obdato.functional.search_business.data.model.LatLong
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
import com.obdato.functional.search_business.domain.model.Coordinate
import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType
import com.obdato.functional.search_business.domain.model.MoveInDateModel
import com.obdato.functional.search_business.domain.model.SearchBuySortOptions
import com.obdato.functional.search_business.domain.model.SearchJustSoldSortOption
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchRentSortOptions
import com.obdato.functional.search_business.domain.model.SearchSortOption
import com.obdato.functional.search_business.extensions.isNotTrue
import com.obdato.functional.search_business.extensions.trueOrNull
import com.obdato.functional.search_business.utils.GeoLocationUtils
import kotlinx.coroutines.flow.first
import java.util.Date

/**
 * Apart from geoLocationUtils the mapper keeps no state, so each row is mapped independently of
 * any earlier ones.
 */
class SearchMigrationDataMapper(
    private val geoLocationUtils: GeoLocationUtils
) {
    companion object {}

    /**
     * Public Methods
     */
    suspend fun toSearchRecordEntity(searchRoomModel: SearchRoomModel?): SearchRecordEntity? {
        // A null row maps to null without building metadata or starting any geocoding.
        searchRoomModel ?: return null

        // toInt keeps only the low 32 bits of the Long row id. The metadata and input builders
        // read the same row but do not depend on each other.
        return SearchRecordEntity(
            id = searchRoomModel.rowIdAsLong.toInt(),
            searchMetadata = searchRoomModel.toMetadata(),
            searchInput = searchRoomModel.toSearchInput()
        )
    }

    /**
     * The first number becomes the latitude and the second the longitude, and whitespace around
     * each number is trimmed. For example, "( 1.5 , 2 )" gives Coordinate(1.5, 2.0). Null is
     * returned for null or empty input, for missing parentheses, for a part count other than two,
     * or for a part that is not numeric.
     */
    private fun parseCoordinate(point: String?): Coordinate? {
        // Handles format like "(72.47583,44.013527)"
        if (point.isNullOrEmpty()) return null
        if (!point.startsWith("(") || !point.endsWith(")")) return null

        // The text is cut after the first "(" and before the last ")", so "(1,2,3)" splits into
        // three parts and is rejected by the size check.
        val coords = point.substringAfter("(").substringBeforeLast(")").split(",")
        if (coords.size != 2) return null

        return try {
            val lat = coords[0].trim().toDouble()
            val lng = coords[1].trim().toDouble()
            Coordinate(lat, lng)
        } catch (e: NumberFormatException) {
            null
        }
    }

    /**
     * A model is built only for a valid range, and it uses only the max end; min is ignored. If
     * max is null, the model is still returned with selected = true but with null date fields.
     */
    private fun Range<Date>.toMoveInDate(): MoveInDateModel? = when {
        isValid() -> {
            val date: Date? = max
            val dateLong = date?.time // Epoch milliseconds
            val dateString = date?.formatDate("UTC")
            MoveInDateModel(
                availabilityDate = dateString,
                dateMillis = dateLong,
                selected = true
            )
        }

        else -> null
    }

    /**
     * Branch order decides the type. A shape of "Path" beats everything else, then a title
     * containing "Area in", then a commute address, then any non-empty title. For example, a row
     * with shape "Path" and a commute address maps to DRAW. A title "Area in X" with a non-empty
     * city maps to VIEWPORT even when a center is also set. The contains check is case-sensitive.
     */
    private fun SearchRoomModel.toLocationType(): SearchLocationTypeData? = when {
        // Draw
        shape == "Path" -> SearchLocationTypeData.DRAW
        // Current Location or Viewport
        searchTitle?.contains("Area in") == true -> {
            when {
                !city.isNullOrEmpty() -> SearchLocationTypeData.VIEWPORT
                !center.isNullOrEmpty() -> SearchLocationTypeData.CURRENT_LOCATION
                else -> SearchLocationTypeData.UNKNOWN
            }
        }

        // Commute
        !commuteAddress.isNullOrEmpty() -> SearchLocationTypeData.COMMUTE
        // Autocomplete
        !searchTitle.isNullOrEmpty() -> SearchLocationTypeData.AUTOCOMPLETE
        else -> SearchLocationTypeData.UNKNOWN
    }

    /**
     * The legacy status string is compared with each domain status's lower value. A for-sale
     * search expands to two statuses, while null or unrecognized text yields an empty list.
     */
    private fun toPropertyStatuses(
        status: String?
    ): List<SearchPropertyStatusData> = when {
        status == SearchPropertyStatus.FOR_SALE.lower -> listOf(
            SearchPropertyStatusData.FOR_SALE,
            SearchPropertyStatusData.READY_TO_BUILD
        )

        status == SearchPropertyStatus.FOR_RENT.lower -> listOf(SearchPropertyStatusData.FOR_RENT)
        status == SearchPropertyStatus.SOLD.lower -> listOf(SearchPropertyStatusData.SOLD)
        else -> emptyList()
    }

    private fun SearchRoomModel.toAutocompleteLocation(): SearchLocationData {
        with(this) {
            val locationType: SearchLocationTypeData =
                SearchLocationTypeData.AUTOCOMPLETE
            // The state name is kept only when geoType is exactly "state"; otherwise it is
            // dropped, even though stateCode is still carried over.
            val state: String? = state.takeIf { geoType == "state" }
            val stateCode: String? = stateCode
            val city: String? = city
            val county: String? = county
            val neighborhood: String? = neighborhood
            val zipCode: String? = zipCode
            val schoolName: String? = schoolId
            val schoolDistrictName: String? = schoolDistrictId
            val locationSlug: String? = slugId
            val citySlug: String? = citySlugId
            // geoType is passed through unchanged as the areaType.
            val legacyGeoType: String? = geoType
            // Only type and streetAddress are named before the positional arguments, so state through
            // schoolName bind by position. Reordering SearchLocationData's parameters would
            // silently shift these fields.
            return SearchLocationData(
                type = locationType,
                streetAddress = address,
                state,
                stateCode,
                city,
                county,
                neighborhood,
                zipCode,
                schoolName,
                schoolDistrictName = schoolDistrictName,
                locationSlug = locationSlug,
                citySlugId = citySlug,
                areaType = legacyGeoType
            )
        }
    }

    /**
     * Missing parts get fixed defaults. An unparseable or absent lat/long becomes LatLong(0.0,
     * 0.0), the address becomes empty, the time becomes 0 minutes and traffic becomes false.
     */
    private fun SearchRoomModel.toCommuteLocation(): SearchLocationData {
        return SearchLocationData(
            type = SearchLocationTypeData.COMMUTE,
            commuteData = CommuteSearchData(
                coordinate = LatLongTypeConverter().parseLatLong(commuteLatLong) ?: LatLong(0.0, 0.0),
                address = commuteAddress.orEmpty(),
                timeInMinutes = commuteTravelTime ?: 0,
                transportationType = CommuteTransportationTypeData.fromTransportationType(
                    transportationType
                ),
                isTrafficIncluded = isCommuteWithTraffic ?: false
            )
        )
    }

    private suspend fun SearchRoomModel.toCurrentLocation(): SearchLocationData {
        // If the center cannot be parsed, geocoding is skipped entirely and the state code and
        // city stay null. Otherwise first() suspends until the flow emits, and it throws
        // NoSuchElementException if the flow completes without emitting.
        val reverseGeocode = parseCoordinate(center)?.let {
            geoLocationUtils.getReverseGeocodeLocation(
                coordinate = it
            ).first()
        }

        val stateCode: String? = reverseGeocode?.response?.state
        val city: String? = reverseGeocode?.response?.city
        // Every current-location search gets the UNKNOWN area type, whatever the geocoder returns.
        val areaType: String? = LocationSuggestionAreaType.UNKNOWN.serverKey
        val type = SearchLocationTypeData.CURRENT_LOCATION
        // The slug is built even when geocoding produced no city or state code.
        val locationSlug: String? = geoLocationUtils.buildSearchSlug(
            city,
            stateCode
        )
        val boundaryType = BoundaryTypeData.POLYGON
        // The saved points are used as they are, without the closing point that toViewportLocation
        // appends.
        val coordinates: List<LatLong>? = ListLatLongTypeConverter().parseLatLongList(searchPoints)

        return SearchLocationData(
            type = type,
            stateCode = stateCode,
            city = city,
            locationSlug = locationSlug,
            boundaryType = boundaryType,
            coordinates = coordinates,
            areaType = areaType
        )
    }

    /**
     * Builds the same fields as toViewportLocation, except that the drawn points are not closed
     * with a repeat of the first point.
     */
    private fun SearchRoomModel.toDrawLocation(): SearchLocationData {
        val locationType: SearchLocationTypeData = SearchLocationTypeData.DRAW
        val locationSlug: String? = slugId
        val schoolName: String? = schoolId
        val schoolDistrictName: String? = schoolDistrictId
        val boundaryType: BoundaryTypeData? = BoundaryTypeData.POLYGON
        val coordinates: List<LatLong>? = ListLatLongTypeConverter().parseLatLongList(searchPoints)
        return SearchLocationData(
            type = locationType,
            locationSlug = locationSlug,
            schoolName = schoolName,
            schoolDistrictName = schoolDistrictName,
            boundaryType = boundaryType,
            coordinates = coordinates
        )
    }

    /**
     * Property statuses are stored as their server keys. propType is parsed from its stored string
     * into a list. isPending and isContingent are first negated with isNotTrue before trueOrNull,
     * unlike the other flags. isReduced and isRecentlyRemovedFromMls are computed by calls rather
     * than read from fields.
     */
    private fun SearchRoomModel.toFilterData(): SearchFilterData = with(this) {
        SearchFilterData(
            propertyStatuses = toPropertyStatuses(propStatus).map { it.serverKey }.toMutableList(),
            minPrice = priceMin,
            maxPrice = priceMax,
            minBeds = bedsMin,
            maxBeds = bedsMax,
            minBaths = bathsMin,
            maxBaths = bathsMax,
            minSqft = sqftMin,
            maxSqft = sqftMax,
            minLotSqft = lotSqftMin,
            maxLotSqft = lotSqftMax,
            minAge = ageMin,
            maxAge = ageMax,
            daysOnMarket = daysOnMarket,
            mlsId = mlsId,
            features = features,
            mapiCommunityFeatures = mapiCommunityFeatures,
            propType = ListStringTypeConverter().parseStringList(propType)?.toMutableList<String?>(),
            propSubType = propSubType,
            propStatus = propStatus,
            isReduced = isReduced().trueOrNull(),
            isNewListing = isNewListing.trueOrNull(),
            isNewConstruction = isNewConstruction.trueOrNull(),
            isPromotionPresent = isPromotionPresent.trueOrNull(),
            isNewPlan = isNewPlan.trueOrNull(),
            isRecentlySold = isRecentlySold.trueOrNull(),
            isPending = isPending.isNotTrue().trueOrNull(),
            isContingent = isContingent.isNotTrue().trueOrNull(),
            isForeclosure = isForeclosure.trueOrNull(),
            hideForeclosure = hideForeclosure.trueOrNull(),
            isSeniorCommunity = isSeniorCommunity.trueOrNull(),
            hideSeniorCommunity = hideSeniorCommunity.trueOrNull(),
            hasVirtualTours = hasVirtualTours.trueOrNull(),
            isRecentlyRemovedFromMls = isRecentlyRemovedFromMls().trueOrNull(),
            areDogsAllowed = dogs.trueOrNull(),
            areCatsAllowed = cats.trueOrNull(),
            noPetsAllowed = noPetsAllowed.trueOrNull(),
            noPetPolicy = noPetPolicy.trueOrNull(),
            noHoaFee = noHoaFee.trueOrNull(),
            maxHoaFee = hoaMaxFee,
            hoaFeeOptional = hoaFeeOptional,
            hasThreeDTours = hasMatterport.trueOrNull(),
            moveInDate = moveInDateRange().toMoveInDate()
        )
    }

    /**
     * Location, filter and sort are each derived from the same row, and the title is copied as it
     * is.
     */
    private suspend fun SearchRoomModel.toSearchInput(): SearchInputData {

        val searchTitle: String? = searchTitle
        // Both UNKNOWN and a null type fall to the else branch, which yields a location holding
        // only the UNKNOWN type. Only the CURRENT_LOCATION branch can suspend.
        val locationData: SearchLocationData = when (toLocationType()) {
            SearchLocationTypeData.AUTOCOMPLETE -> toAutocompleteLocation()
            SearchLocationTypeData.VIEWPORT -> toViewportLocation()
            SearchLocationTypeData.CURRENT_LOCATION -> toCurrentLocation()
            SearchLocationTypeData.DRAW -> toDrawLocation()
            SearchLocationTypeData.COMMUTE -> toCommuteLocation()
            else -> SearchLocationData(type = SearchLocationTypeData.UNKNOWN)
        }
        val filter: SearchFilterData = toFilterData()
        val sortOptionsData: SearchSortOptions = toSortOptions()
        return SearchInputData(
            searchTitle = searchTitle,
            location = locationData,
            filterData = filter,
            sortOptions = sortOptionsData
        )
    }

    /**
     * Each missing date defaults to a separate new Date(), taken at mapping time. runCount
     * defaults to 1 and listingsViewed to 0. The saved-in-backend flag is true exactly when
     * searchId is non-empty.
     */
    private fun SearchRoomModel.toMetadata(): SearchMetadata = with(this) {
        SearchMetadata(
            associatedMemberId = memberId,
            createdAtTimestamp = createdDate ?: Date(),
            firstRunTimestamp = firstRunDate ?: Date(),
            lastRunTimestamp = lastRunDate ?: Date(),
            runCount = runTimes ?: 1,
            listingsViewed = listingsViewed ?: 0,
            isSavedSearchInBackend = !searchId.isNullOrEmpty(),
            backendSavedSearchId = searchId
        )
    }

    /**
     * The sort key table is chosen by propStatus, using the same comparisons as
     * toPropertyStatuses. Any other status gives the default SearchSortOptions() with no explicit
     * option.
     */
    private fun SearchRoomModel.toSortOptions(): SearchSortOptions {
        val entity: SearchSortOption? = when {
            propStatus == SearchPropertyStatus.FOR_SALE.lower -> SearchBuySortOptions.fromKey(sort)
                .toSortOption()
            propStatus == SearchPropertyStatus.FOR_RENT.lower -> SearchRentSortOptions.fromKey(sort)
                .toSortOption()
            propStatus == SearchPropertyStatus.SOLD.lower -> SearchJustSoldSortOption.fromKey(sort)
                .toSortOption()
            else -> null
        }

        return when (entity) {
            null -> SearchSortOptions()
            else -> SearchSortOptions(
                options = listOf(
                    SearchSortOptionData(
                        field = SearchSortFieldData.valueOf(entity.field.name),
                        direction = SearchSortDirectionData.valueOf(entity.direction.name)
                    )
                )
            )
        }
    }

    /**
     * The local searchPoints shadows the row property of the same name. From this point on, it
     * refers to the parsed list.
     */
    private fun SearchRoomModel.toViewportLocation(): SearchLocationData {
        val searchPoints = ListLatLongTypeConverter().parseLatLongList(searchPoints)
        val locationType: SearchLocationTypeData = SearchLocationTypeData.VIEWPORT
        val locationSlug: String? = slugId
        val schoolName: String? = schoolId
        val schoolDistrictName: String? = schoolDistrictId
        val boundaryType: BoundaryTypeData? = BoundaryTypeData.POLYGON
        // Closes the polygon with a copy of its first point, so a list of 4 points becomes 5. An
        // empty list stays empty and a null list stays null.
        val coordinates: List<LatLong>? = searchPoints?.let { it + it.take(1) }
        return SearchLocationData(
            type = locationType,
            locationSlug = locationSlug,
            schoolName = schoolName,
            schoolDistrictName = schoolDistrictName,
            boundaryType = boundaryType,
            coordinates = coordinates
        )
    }
}
