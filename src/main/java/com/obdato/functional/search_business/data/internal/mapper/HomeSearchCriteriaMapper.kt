/*
 * SearchInputData is turned into the Apollo GraphQL HomeSearchCriteria input. The location's
 * boundary is worked out first, because its presence decides whether any place fields are sent.
 * Each criteria field is then filled by a small helper: floatRange and intRange for min/max pairs,
 * toCommuteFilter for commutes, and date helpers for ISO-8601 UTC strings. The object keeps no
 * state, but the price-reduced range depends on the current time when it is called.
 */
package com.obdato.functional.search_business.data.internal.mapper

import com.apollographql.apollo3.api.Optional
import com.belvelix.network.util.toOptional
import com.belvelix.realtor.type.CommuteFilter
import com.belvelix.realtor.type.CommuteInterval
import com.belvelix.realtor.type.CommutePolygonType
import com.belvelix.realtor.type.CommuteTimeOfDay
import com.belvelix.realtor.type.CommuteTransportationType
import com.belvelix.realtor.type.DateStringRange
import com.belvelix.realtor.type.FloatRange
import com.belvelix.realtor.type.HomeSearchCriteria
import com.belvelix.realtor.type.HomeStatus
import com.belvelix.realtor.type.IntRange
import com.belvelix.realtor.type.Origin
import com.belvelix.realtor_core.javalib.model.domain.property.OpenHouse
import com.belvelix.realtor_core.utils.DateUtils
import com.obdato.functional.search_business.data.model.BoundaryTypeData
import com.obdato.functional.search_business.data.model.CommuteSearchData
import com.obdato.functional.search_business.data.model.LatLong
import com.obdato.functional.search_business.data.model.SearchFilterData
import com.obdato.functional.search_business.data.model.SearchInputData
import com.obdato.functional.search_business.data.model.SearchLocationData
import com.obdato.functional.search_business.data.model.SearchLocationTypeData
import com.obdato.functional.search_business.data.model.SearchPropertyStatusData
import java.util.Calendar
import java.util.Date

/**
 * Builds the home search criteria from a search input. Drawn, viewport and current-location
 * searches send their area as a GeoJSON polygon ([longitude, latitude] pairs); other searches send
 * the place fields of the location (the county only for a search without a city). Empty filters
 * are left Absent.
 */
internal object HomeSearchCriteriaMapper {

    /**
     * A saved search's query (isSaveSearch) and a saved search being created (isCreateSaveSearch)
     * keep a for-rent search's pending=false on its own; other searches exclude pending listings
     * only when contingent ones are excluded too.
     */
    fun toHomeSearchCriteria(
        searchInput: SearchInputData,
        isSaveSearch: Boolean,
        isCreateSaveSearch: Boolean
    ): HomeSearchCriteria {
        val location = searchInput.location
        val filters = searchInput.filterData
        // Null statuses become an empty list. That list later gives no status field and never
        // matches the for-rent key.
        val statuses = filters.propertyStatuses.orEmpty()
        // Every place field below is sent only when this is null. An area search with at least
        // three points therefore sends its polygon instead of address, city, zip, school and
        // county.
        val boundary = toBoundary(location)

        // This is true only on a saved-search path whose statuses include the for-rent server key.
        val isSavedRentalSearch = (isSaveSearch || isCreateSaveSearch) &&
            SearchPropertyStatusData.FOR_RENT.serverKey in statuses
        // Both flags must be explicitly false, because a null flag means the filter was never set.
        val excludesPendingAndContingent = filters.isPending == false && filters.isContingent == false
        // For example, isPending=false with isContingent=null sends pending null on an ordinary
        // search, but pending=false on a saved for-rent search. When both flags are false, every
        // search sends pending=false and contingent=false.
        val pending = if (excludesPendingAndContingent || (isSavedRentalSearch && filters.isPending == false)) false else null

        // The boolean toggles use takeIf { it }, so false and null both end up null and only true
        // narrows the search. Foreclosure is the exception: hideForeclosure=true forces false, and
        // otherwise isForeclosure passes through, including false. Status strings the enum doesn't
        // know become UNKNOWN__ and are dropped. Tags drop empty strings, keywords drop blank
        // ones, and excluded tags drop only nulls. Facets become string ids to exclude.
        return HomeSearchCriteria(
            address = location.streetAddress.takeIf { boundary == null }.toOptional(),
            postal_code = location.zipCode.takeIf { boundary == null }.toOptional(),
            neighborhood = location.neighborhood.takeIf { boundary == null }.toOptional(),
            city = location.city.takeIf { boundary == null }.toOptional(),
            state_code = location.stateCode.takeIf { boundary == null }.toOptional(),
            county = location.county?.takeIf { boundary == null && location.city.isNullOrEmpty() }?.let { listOf(it) }.toOptional(),
            school_id = location.schoolId?.takeIf { boundary == null }?.let { listOf(it) }.toOptional(),
            school_district_id = location.schoolDistrictId?.takeIf { boundary == null }?.let { listOf(it) }.toOptional(),
            boundary = boundary.toOptional(),
            commute = location.commuteData?.let { toCommuteFilter(it) }.toOptional(),
            status = statuses.map { HomeStatus.safeValueOf(it) }
                .filter { it != HomeStatus.UNKNOWN__ }
                .takeIf { it.isNotEmpty() }.toOptional(),
            type = filters.propType?.filterNotNull()?.takeIf { it.isNotEmpty() }.toOptional(),
            sub_type = filters.propSubType?.let { listOf(it) }.toOptional(),
            source_listing_id = filters.mlsId.toOptional(),
            list_price = floatRange(filters.minPrice?.toDouble(), filters.maxPrice?.toDouble()),
            beds = intRange(filters.minBeds, filters.maxBeds),
            baths = floatRange(filters.minBaths?.toDouble(), filters.maxBaths?.toDouble()),
            sqft = floatRange(filters.minSqft?.toDouble(), filters.maxSqft?.toDouble()),
            lot_sqft = floatRange(filters.minLotSqft?.toDouble(), filters.maxLotSqft?.toDouble()),
            garage = intRange(filters.garageSpaces, null),
            hoa_fee = toHoaFee(filters),
            hoa_fee_optional = intRange(null, filters.hoaFeeOptional?.toInt()),
            open_house = toOpenHouseRange(filters),
            availability_date = toAvailabilityRange(filters),
            price_reduced_date = toPriceReducedRange(filters),
            new_construction = filters.isNewConstruction?.takeIf { it }.toOptional(),
            promotion_present = filters.isPromotionPresent?.takeIf { it }.toOptional(),
            pending = pending.toOptional(),
            contingent = (if (excludesPendingAndContingent) false else null).toOptional(),
            foreclosure = (if (filters.hideForeclosure == true) false else filters.isForeclosure).toOptional(),
            has_tour = filters.hasVirtualTours?.takeIf { it }.toOptional(),
            matterport = filters.hasThreeDTours?.takeIf { it }.toOptional(),
            cats = filters.areCatsAllowed?.takeIf { it }.toOptional(),
            dogs = filters.areDogsAllowed?.takeIf { it }.toOptional(),
            no_pet_policy = filters.noPetPolicy?.takeIf { it }.toOptional(),
            no_pets_allowed = filters.noPetsAllowed?.takeIf { it }.toOptional(),
            tags = filters.tags?.filterNotNull()?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }.toOptional(),
            exclude_tags = filters.excludedTags?.filterNotNull()?.takeIf { it.isNotEmpty() }.toOptional(),
            keywords = filters.keywords?.filterNotNull()?.filter { it.isNotBlank() }?.takeIf { it.isNotEmpty() }.toOptional(),
            exclude_property_ids = searchInput.facets?.map { it.toString() }?.takeIf { it.isNotEmpty() }.toOptional(),
        )
    }

    /**
     * Only drawn, viewport and current-location searches with at least three points send an area.
     */
    private fun toBoundary(location: SearchLocationData): Map<String, Any>? {
        // CURRENT_LOCATION counts as an area search too, so a current-location search with enough
        // points sends only its polygon.
        val isAreaSearch = location.type == SearchLocationTypeData.DRAW ||
            location.type == SearchLocationTypeData.VIEWPORT ||
            location.type == SearchLocationTypeData.CURRENT_LOCATION
        // Items of other types in coordinates are skipped, so they don't count toward the
        // three-point minimum.
        val points = location.coordinates?.filterIsInstance<LatLong>()
        // Three points is the fewest that enclose an area. A drawn search with two points, for
        // example, returns null and falls back to the place fields.
        if (!isAreaSearch || points == null || points.size < 3) return null

        // A GeoJSON position is [longitude, latitude], so LatLong(40.0, -74.0) becomes [-74.0,
        // 40.0]. The ring is then wrapped in an outer list, because a polygon is a list of rings.
        val ring = points.map { listOf(it.longitude, it.latitude) }
        return mapOf(
            "type" to BoundaryTypeData.POLYGON.serverKey,
            "coordinates" to listOf(ring)
        )
    }

    /**
     * The interval name is built with a leading underscore, so timeInMinutes 30 looks up _30.
     * isTrafficIncluded chooses between the _990 and _120 times of day. A transportation type the
     * enum doesn't know is left out.
     */
    private fun toCommuteFilter(commute: CommuteSearchData): CommuteFilter =
        CommuteFilter(
            origin = Origin(
                lat = Optional.present(commute.coordinate.latitude),
                lon = Optional.present(commute.coordinate.longitude)
            ),
            interval_in_minutes = Optional.present(CommuteInterval.safeValueOf("_${commute.timeInMinutes}")),
            time_of_day = Optional.present(if (commute.isTrafficIncluded) CommuteTimeOfDay._990 else CommuteTimeOfDay._120),
            polygon_type = Optional.present(CommutePolygonType.Polygon),
            transportation_type = CommuteTransportationType.safeValueOf(commute.transportationType.transportationType)
                .takeIf { it != CommuteTransportationType.UNKNOWN__ }.toOptional()
        )

    /**
     * A range is sent when either end is set. For example, minPrice 200000 with no max sends min
     * 200000.0 and max null. If both ends are null, the field is left out.
     */
    private fun floatRange(min: Double?, max: Double?): Optional<FloatRange> =
        if (min == null && max == null) Optional.absent()
        else Optional.present(FloatRange(min = min.toOptional(), max = max.toOptional()))

    /**
     * This follows the same rule for whole numbers. Garage uses only the minimum, and
     * hoa_fee_optional uses only the maximum.
     */
    private fun intRange(min: Int?, max: Int?): Optional<IntRange> =
        if (min == null && max == null) Optional.absent()
        else Optional.present(IntRange(min = min.toOptional(), max = max.toOptional()))

    /**
     * No HOA fee sends the range 0..0; otherwise a maximum fee sends only an upper bound.
     */
    private fun toHoaFee(filters: SearchFilterData): Optional<IntRange> =
        if (filters.noHoaFee == true) intRange(0, 0) else intRange(null, filters.maxHoaFee?.toInt())

    /**
     * When the open-house filter is set, the window's ends come from OpenHouse's search start and
     * end dates. False or null leaves the field out.
     */
    private fun toOpenHouseRange(filters: SearchFilterData): Optional<DateStringRange> =
        if (filters.openHouse == true) {
            Optional.present(
                DateStringRange(
                    min = Optional.present(DateUtils.DateToString.getIso8601UtcTimezoneDateStr(OpenHouse.getSearchStartDate())),
                    max = Optional.present(DateUtils.DateToString.getIso8601UtcTimezoneDateStr(OpenHouse.getSearchEndDate()))
                )
            )
        } else {
            Optional.absent()
        }

    /**
     * A selected move-in date asks for homes available by that date.
     */
    private fun toAvailabilityRange(filters: SearchFilterData): Optional<DateStringRange> =
        filters.moveInDate?.takeIf { it.selected == true }?.dateMillis?.let {
            // The field is left out when the stored date is unselected or has no millis.
            Optional.present(DateStringRange(max = Optional.present(DateUtils.DateToString.getIso8601UtcTimezoneDateStr(Date(it)))))
        } ?: Optional.absent()

    /**
     * Price-reduced searches ask for reductions within the last calendar month.
     */
    private fun toPriceReducedRange(filters: SearchFilterData): Optional<DateStringRange> =
        if (filters.isReduced == true) {
            // Calendar.getInstance starts from the current time in the default time zone.
            val calendar = Calendar.getInstance()
            // Subtracting a month clamps the day to fit the shorter month. For example, 31 March
            // becomes 28 or 29 February at the same time of day.
            calendar.add(Calendar.MONTH, -1)
            // Only min is set, so any reduction since that moment matches.
            Optional.present(DateStringRange(min = Optional.present(DateUtils.DateToString.getIso8601UtcTimezoneDateStr(calendar.time))))
        } else {
            Optional.absent()
        }
}
