/*
 * Collects location parts, filter ranges, flags and sort settings from a search deep link into
 * mutable nullable fields, then hands itself to SearchInputFactory on build. Every setter returns
 * the same builder, so calls chain, and every field starts null, which the factories treat as not
 * set. The factories read the state only through the getters. build can be called more than once,
 * and each call reads the fields as they are at that moment.
 */
package com.obdato.functional.search_business.deeplink.parser.srp

import com.obdato.functional.search_business.deeplink.util.DaysOnRealtor
import com.obdato.functional.search_business.deeplink.util.DeepLinkSegmentType
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchInputSortOptions
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchPropertyType

/**
 * Builder for constructing SearchInput.
 */
class SearchInputBuilder {

    /**
     * There is one factory per builder. build passes this builder to it, so the factory sees
     * whatever the setters have stored so far.
     */
    private val searchInputFactory = SearchInputFactory()

    /**
     * Read only when the location comes from region, keyword, sortField or district; it is then
     * mapped to an area type with toAreaType. It stays null until setSegmentType is called.
     */
    private var segmentType: DeepLinkSegmentType? = null

    // Geographic fields
    private var region: String? = null
    /**
     * schoolName, address, zone and subdivision never choose the search branch or the display
     * text. They reach the location info only when some other field selects a branch.
     */
    private var schoolName: String? = null
    private var neighborhood: String? = null
    private var district: String? = null
    private var zone: String? = null
    /**
     * A non-empty city selects a CITY search only when region, keyword, sortField, district,
     * postal code, neighborhood, county and street name are all null or empty.
     */
    private var city: String? = null
    private var subdivision: String? = null
    private var address: String? = null
    private var streetName: String? = null
    private var postalCode: String? = null
    private var county: String? = null
    private var stateCode: String? = null
    private var keyword: String? = null

    // Filter fields
    private var propertyTypes: List<SearchPropertyType>? = null
    /**
     * Bounds are kept as strings here and parsed to Int by SearchFilterFactory; either side may be
     * null, which gives a null bound.
     */
    private var priceRange: Pair<String?, String?>? = null
    private var bedRange: Pair<Int?, Int?>? = null
    private var bathRange: Pair<Float?, Float?>? = null
    /**
     * Selects which filter groups SearchFilterFactory builds. A null status ends up as FOR_SALE
     * with no price, bed or bath filters.
     */
    private var propertyStatus: SearchPropertyStatus? = null
    /**
     * A non-empty sortField is used as a location: it heads the display text and selects the
     * segment-typed branch.
     */
    private var sortField: String? = null
    /**
     * When this is null, the factory substitutes a default SearchInputSortOptions().
     */
    private var sortOptions: SearchInputSortOptions? = null

    // Flags
    private var hasOpenHouse: Boolean? = null
    private var hasVirtualTour: Boolean? = null
    private var hasForeclosure: Boolean? = null
    private var hasWaterfront: Boolean? = null
    private var hasRecentlySold: Boolean? = null
    private var hasPriceReduced: Boolean? = null
    private var hasPetFriendly: Boolean? = null
    private var hasNewListings: Boolean? = null
    private var newConstruction: Boolean? = null

    /**
     * Only its days value is used, as the daysOnRealtor buy filter.
     */
    private var daysOnRealtor: DaysOnRealtor? = null

    // Setters
    fun setSortOptions(value: SearchInputSortOptions?) =
        apply { sortOptions = value }

    /**
     * Takes a non-null value, so segmentType can be set but not cleared back to null through this
     * setter.
     */
    fun setSegmentType(value: DeepLinkSegmentType) =
        apply { segmentType = value }

    fun setRegion(value: String?) =
        apply { region = value }

    fun setSchoolName(value: String?) =
        apply { schoolName = value }

    fun setNeighborhood(value: String?) =
        apply { neighborhood = value }

    fun setDistrict(value: String?) =
        apply { district = value }

    fun setZone(value: String?) =
        apply { zone = value }

    fun setCity(value: String?) =
        apply { city = value }

    fun setSubdivision(value: String?) =
        apply { subdivision = value }

    fun setAddress(value: String?) =
        apply { address = value }

    fun setStreetName(value: String?) =
        apply { streetName = value }

    fun setPostalCode(value: String?) =
        apply { postalCode = value }

    fun setCounty(value: String?) =
        apply { county = value }

    fun setStateCode(value: String?) =
        apply { stateCode = value }

    fun setKeyword(value: String?) =
        apply { keyword = value }

    fun setPropertyTypes(value: List<SearchPropertyType>?) =
        apply { propertyTypes = value }

    fun setPriceRange(value: Pair<String?, String?>?) =
        apply { priceRange = value }

    fun setBedRange(value: Pair<Int?, Int?>?) =
        apply { bedRange = value }

    fun setBathRange(value: Pair<Float?, Float?>?) =
        apply { bathRange = value }

    fun setPropertyStatus(value: SearchPropertyStatus?) =
        apply { propertyStatus = value }

    fun setSortField(value: String?) =
        apply { sortField = value }

    /**
     * Flag setters without a parameter can only store true; nothing in this builder resets them to
     * null.
     */
    fun setHasOpenHouse() =
        apply { hasOpenHouse = true }

    /**
     * Unlike the no-argument flags, this setter can store false, which is passed on as false
     * rather than left null.
     */
    fun setHasVirtualTour(value: Boolean) =
        apply { hasVirtualTour = value }

    fun setHasForeclosure() =
        apply { hasForeclosure = true }

    fun setHasWaterfront(value: Boolean) =
        apply { hasWaterfront = value }

    fun setHasRecentlySold(value: Boolean) =
        apply { hasRecentlySold = value }

    fun setHasPriceReduced() =
        apply { hasPriceReduced = true }

    fun setHasPetFriendly() =
        apply { hasPetFriendly = true }

    fun setHasNewListings() =
        apply { hasNewListings = true }

    fun setNewConstruction(value: Boolean?) =
        apply { newConstruction = value }

    fun setDaysOnRealtor(value: DaysOnRealtor?) =
        apply { daysOnRealtor = value }

    /**
     * Returns a new SearchInput on each call. The builder keeps its state, so calling more setters
     * and then build again produces a different result.
     */
    fun build(): SearchInput = searchInputFactory.createSearchInput(this)

    // Getters
    fun getSortOptions(): SearchInputSortOptions? = sortOptions

    fun getSegmentType(): DeepLinkSegmentType? = segmentType
    fun getRegion(): String? = region
    fun getSchoolName(): String? = schoolName
    fun getNeighborhood(): String? = neighborhood
    fun getDistrict(): String? = district
    fun getZone(): String? = zone
    fun getCity(): String? = city
    fun getSubdivision(): String? = subdivision
    fun getAddress(): String? = address
    fun getStreetName(): String? = streetName
    fun getPostalCode(): String? = postalCode
    fun getCounty(): String? = county
    fun getStateCode(): String? = stateCode
    fun getKeyword(): String? = keyword
    fun getPropertyTypes(): List<SearchPropertyType>? = propertyTypes
    fun getPriceRange(): Pair<String?, String?>? = priceRange
    fun getBedRange(): Pair<Int?, Int?>? = bedRange
    fun getBathRange(): Pair<Float?, Float?>? = bathRange
    fun getPropertyStatus(): SearchPropertyStatus? = propertyStatus
    fun getSortField(): String? = sortField
    fun getHasOpenHouse(): Boolean? = hasOpenHouse
    fun getHasVirtualTour(): Boolean? = hasVirtualTour
    fun getHasForeclosure(): Boolean? = hasForeclosure
    fun getHasWaterfront(): Boolean? = hasWaterfront
    fun getHasRecentlySold(): Boolean? = hasRecentlySold
    fun getHasPriceReduced(): Boolean? = hasPriceReduced
    fun getHasPetFriendly(): Boolean? = hasPetFriendly
    fun getHasNewListings(): Boolean? = hasNewListings
    fun getDaysOnRealtor(): DaysOnRealtor? = daysOnRealtor
}
