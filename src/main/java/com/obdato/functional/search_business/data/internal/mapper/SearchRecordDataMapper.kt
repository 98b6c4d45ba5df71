/*
 * Flattens a SearchRecordData into a SearchRoomModel row and returns that row as an ISearch.
 * Metadata, location, commute and filter fields are copied across one by one. List values such as
 * coordinates, property types and keywords are first cleaned of nulls and then turned into single
 * stored values by the type converters. The city column can be filled from the search title
 * through resolveSearchName and parseStateFromTitle, which depend on the fixed title shape set by
 * the two private constants at the end.
 */
package com.obdato.functional.search_business.data.internal.mapper

import com.belvelix.database.room.table.SearchRoomModel
import com.belvelix.realtor_core.javalib.model.ISearch
import com.obdato.functional.search_business.data.db.converter.LatLongTypeConverter
import com.obdato.functional.search_business.data.db.converter.ListLatLongTypeConverter
import com.obdato.functional.search_business.data.db.converter.ListStringTypeConverter
import com.obdato.functional.search_business.data.model.LatLong
import com.obdato.functional.search_business.data.model.SearchInputData
import com.obdato.functional.search_business.data.model.SearchRecordData
import javax.inject.Inject

internal class SearchRecordDataMapper @Inject constructor() {

    /**
     * A null record gives null rather than an exception. The record id fills both rowId and the
     * string searchId, so id 42 gives rowId 42 and searchId "42".
     */
    fun toSearch(searchRecordData: SearchRecordData?): ISearch? {
        val search = searchRecordData ?: return null
        val dbObject = SearchRoomModel()
        dbObject.rowId = search.id
        dbObject.searchId = search.id.toString()
        dbObject.memberId  = search.metadata.associatedMemberId
        dbObject.createdDate = search.metadata.createdAtTimestamp
        dbObject.firstRunDate = search.metadata.firstRunTimestamp
        dbObject.lastRunDate = search.metadata.lastRunTimestamp
        dbObject.runTimes = search.metadata.runCount
        dbObject.listingsViewed = search.metadata.listingsViewed
        dbObject.searchTitle = search.searchInput.searchTitle
        // The location type is stored by its enum name.
        dbObject.geoType = search.searchInput.location.type.name
        dbObject.street = search.searchInput.location.streetAddress

        dbObject.state = search.searchInput.location.state
        dbObject.stateCode = search.searchInput.location.stateCode
        // This column can hold a region parsed from the title instead of a city; see
        // resolveSearchName.
        dbObject.city = resolveSearchName(search.searchInput)
        dbObject.county = search.searchInput.location.county
        dbObject.neighborhood = search.searchInput.location.neighborhood
        dbObject.zipCode = search.searchInput.location.zipCode
        dbObject.schoolId = search.searchInput.location.schoolId
        dbObject.schoolDistrictId = search.searchInput.location.schoolDistrictId
        dbObject.citySlugId = search.searchInput.location.citySlugId

        // Only LatLong entries are kept, which drops nulls, before the list is formatted into one
        // stored value. A null coordinates list reaches the converter as null.
        val searchPoints = ListLatLongTypeConverter()
            .formatLatLongList(search.searchInput.location.coordinates?.filterIsInstance<LatLong>())
        dbObject.searchPoints = searchPoints
        // Every commute column is null when the location has no commute data.
        dbObject.commuteLatLong = LatLongTypeConverter().formatLatLong(search.searchInput.location.commuteData?.coordinate)
        dbObject.commuteAddress = search.searchInput.location.commuteData?.address
        dbObject.commuteTravelTime = search.searchInput.location.commuteData?.timeInMinutes
        dbObject.transportationType = search.searchInput.location.commuteData?.transportationType?.name
        dbObject.isCommuteWithTraffic = search.searchInput.location.commuteData?.isTrafficIncluded
        // Only the first status is stored. A search with several statuses keeps just the first
        // one, and a search with none stores null.
        dbObject.propStatus = search.searchInput.filterData.propertyStatuses?.firstOrNull()
        dbObject.priceMin = search.searchInput.filterData.minPrice
        dbObject.priceMax = search.searchInput.filterData.maxPrice
        dbObject.bedsMin = search.searchInput.filterData.minBeds
        dbObject.bedsMax = search.searchInput.filterData.maxBeds
        dbObject.bathsMin = search.searchInput.filterData.minBaths
        dbObject.bathsMax = search.searchInput.filterData.maxBaths
        dbObject.sqftMin = search.searchInput.filterData.minSqft
        dbObject.sqftMax = search.searchInput.filterData.maxSqft
        dbObject.lotSqftMin = search.searchInput.filterData.minLotSqft
        dbObject.lotSqftMax = search.searchInput.filterData.maxLotSqft
        dbObject.ageMin = search.searchInput.filterData.minAge
        dbObject.ageMax = search.searchInput.filterData.maxAge
        // A missing days-on-market value is stored as 0, not null.
        dbObject.daysOnMarket = search.searchInput.filterData.daysOnMarket ?: 0
        dbObject.mlsId = search.searchInput.filterData.mlsId
        dbObject.sort = search.searchInput.filterData.sort
        dbObject.features = search.searchInput.filterData.features
        dbObject.mapiCommunityFeatures =  search.searchInput.filterData.mapiCommunityFeatures
        // Null entries are removed before the property types are formatted into one value.
        dbObject.propType = ListStringTypeConverter().formatStringList(search.searchInput.filterData.propType?.filterNotNull())
        dbObject.propSubType = search.searchInput.filterData.propSubType
        dbObject.isNewListing = search.searchInput.filterData.isNewListing
        dbObject.isNewConstruction = search.searchInput.filterData.isNewConstruction
        dbObject.isPromotionPresent =  search.searchInput.filterData.isPromotionPresent
        dbObject.isNewPlan = search.searchInput.filterData.isNewPlan
        dbObject.isRecentlySold = search.searchInput.filterData.isRecentlySold
        dbObject.isPending = search.searchInput.filterData.isPending
        dbObject.isContingent = search.searchInput.filterData.isContingent
        dbObject.isForeclosure = search.searchInput.filterData.isForeclosure
        dbObject.hideForeclosure = search.searchInput.filterData.hideForeclosure
        dbObject.isSeniorCommunity = search.searchInput.filterData.isSeniorCommunity
        dbObject.hideSeniorCommunity = search.searchInput.filterData.hideSeniorCommunity
        dbObject.hasMatterport = search.searchInput.filterData.hasThreeDTours
        dbObject.hasVirtualTours = search.searchInput.filterData.hasVirtualTours
        dbObject.dogs = search.searchInput.filterData.areDogsAllowed
        dbObject.cats = search.searchInput.filterData.areCatsAllowed
        dbObject.noPetsAllowed = search.searchInput.filterData.noPetsAllowed
        dbObject.noPetPolicy = search.searchInput.filterData.noPetPolicy
        dbObject.noHoaFee = search.searchInput.filterData.noHoaFee
        dbObject.hoaMaxFee = search.searchInput.filterData.maxHoaFee
        dbObject.hoaFeeOptional = search.searchInput.filterData.hoaFeeOptional

        // Null and blank keywords are removed, and an empty result is passed on as null. For
        // example, [null, " "] is formatted from null, while ["pool", " "] is formatted from
        // ["pool"].
        dbObject.keywords = ListStringTypeConverter().formatStringList(search.searchInput.filterData.keywords?.filterNotNull()?.filter { it.isNotBlank() }.takeUnless { it.isNullOrEmpty() })
        return dbObject

    }

    /**
     * Returns the location's city; when it is empty and the location is not state level,
     * falls back to the region parsed from the search title through [parseStateFromTitle].
     */
    private fun resolveSearchName(searchInputData: SearchInputData): String? {
        // A state-level location with no city keeps that null or empty city, because the title is
        // not parsed in that case.
        return if (!searchInputData.location.city.isNullOrEmpty()
        ) searchInputData.location.city else  if(searchInputData.location.areaType != "state") {
            parseStateFromTitle(searchInputData.searchTitle)
        } else{
            searchInputData.location.city
        }
    }

    /**
     * Returns the trimmed middle part of a comma separated search title made of three parts,
     * or null when the title has another shape or that part is empty.
     */
    private fun parseStateFromTitle(searchTitle: String?): String? {
        return if (searchTitle.isNullOrEmpty()) {
            null
        } else {
            // For example, "North, Middle, South" splits into three parts and gives "Middle",
            // while "North, Middle" has two parts and gives null.
            val result = searchTitle.split(",")
            if (result.size == titlePartCount) {
                val region = result[statePartIndex].trim()
                region.ifEmpty { null }
            } else {
                null
            }
        }

    }

    /**
     * Together these fix the title shape that parseStateFromTitle accepts: three comma-separated
     * parts, with the region at index 1.
     */
    private val  titlePartCount:Int = 3
    private val statePartIndex : Int = 1

}
