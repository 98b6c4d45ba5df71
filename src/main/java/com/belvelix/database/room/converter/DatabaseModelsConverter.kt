/*
 * Maps between the app's domain objects and the Room row models, using functions that keep no
 * state of their own. Notifications and label entries go one way only, into rows. Properties go
 * both ways, but the two directions do not carry the same fields, so a listing read back is not a
 * full copy of the one stored. The three search builders share one generic copier, which fills the
 * criteria columns common to every search table and leaves row ids for the insert to assign.
 */
package com.belvelix.database.room.converter

import com.google.gson.Gson
import com.belvelix.database.room.table.CommuteSearchRoomModel
import com.belvelix.database.room.table.NotificationRoomModel
import com.belvelix.database.room.table.PropertyRoomModel
import com.belvelix.database.room.table.SearchLabelEntriesRoomModel
import com.belvelix.database.room.table.SearchRoomModel
import com.belvelix.database.room.table.ViewportSearchRoomModel
import com.belvelix.realtor_core.javalib.model.ISearch
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType
import com.belvelix.realtor_core.javalib.model.domain.notification.PropertyNotifications
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import java.util.Date

/**
 * Builds the Room rows the data sources store, and the entities read back from them.
 */
object DatabaseModelsConverter {

    /**
     * A new entry tying a search row to a label, created now; the row id is left for the insert.
     */
    fun createSearchLabelEntry(labelId: Long, searchId: Long): SearchLabelEntriesRoomModel {
        val entry = SearchLabelEntriesRoomModel()
        entry.labelId = labelId
        entry.searchRowId = searchId
        // createdAt is the moment of this call, not any time carried by the label or the search.
        entry.createdAt = Date()
        return entry
    }

    /** The alert as a notification row; the member and the read flags are set by the caller. */
    fun toNotificationRoomModel(notification: PropertyNotifications.Notification): NotificationRoomModel =
        NotificationRoomModel(
            id = notification.id ?: "",
            groupId = notification.group_id,
            memberId = notification.member_id,
            source = notification.source,
            sourceId = notification.source_id,
            changeType = notification.change_type,
            createdAt = notification.created_at,
            priceChange = notification.price_change
        )

    /** The columns of a property row that the listing carries; a null listing gives an empty row. */
    fun toPropertyRoomModel(entity: RealtyEntity?, gson: Gson?): PropertyRoomModel {
        // A fresh row is built on every call, so any field the listing does not supply keeps the
        // row model's starting value.
        val property = PropertyRoomModel()
        if (entity == null) return property
        // A listing id that is not all digits, such as "12a", gives null rather than an exception,
        // while "123" gives 123.
        property.listingId = entity.listing_id?.toLongOrNull()
        property.mlsListingId = entity.property_id
        property.address = entity.address
        // Both columns get the same text; toRealtyEntity reads fullAddress first and falls back to
        // address.
        property.fullAddress = entity.address
        property.city = entity.addressNew?.city
        property.setState(entity.addressNew?.state_code)
        property.latitude = entity.lat
        property.longitude = entity.lon
        // price_raw is an Int, so it widens to Long without loss.
        property.setPriceValue(entity.price_raw.toLong())
        // A beds value that does not parse as a whole number, such as "3-4", falls back to
        // beds_min, while "3" gives 3.
        property.beds = entity.beds?.toIntOrNull() ?: entity.beds_min
        property.bathCount = entity.baths_full
        property.halfBathCount = entity.baths_half
        property.sqft = entity.sqft_raw
        property.setLotSize(entity.lot_size)
        property.setPhotoUrl(entity.photo)
        property.propertyUrl = entity.rdc_web_url
        // Status and type are stored by enum name, and are null when the listing has none.
        property.listingStatus = entity.prop_status?.name
        property.propertyTypeName = entity.prop_type?.name
        // City, state and the sold flag are written here but are not read back by toRealtyEntity.
        property.isSold = entity.isSold
        property.setAgentName(entity.agent_name)
        property.setOfficeName(entity.office_name)
        property.brokerage = entity.branding_name
        return property
    }

    /** The listing a stored property row stands for. */
    fun toRealtyEntity(property: PropertyRoomModel, gson: Gson?): RealtyEntity {
        val entity = RealtyEntity()
        // A null listingId stays null, and 123L becomes "123".
        entity.listing_id = property.listingId?.toString()
        entity.property_id = property.mlsListingId
        entity.address = property.fullAddress ?: property.address
        entity.lat = property.latitude
        entity.lon = property.longitude
        // A missing price reads as 0.
        entity.price_raw = (property.priceValue ?: 0L).toInt()
        entity.beds = property.beds?.toString()
        // Missing bath, half-bath and square-foot counts read as 0, unlike beds, which stays null.
        entity.baths_full = property.bathCount ?: 0
        entity.baths_half = property.halfBathCount ?: 0
        entity.sqft_raw = property.sqft ?: 0
        entity.lot_size = property.lotSize
        entity.photo = property.photoUrl
        entity.rdc_web_url = property.propertyUrl
        // The status name is passed to getPropertyStatusFromValue even when it is null. A null
        // type name skips getPropertyTypeFromValue and leaves prop_type null.
        entity.prop_status = PropertyStatus.getPropertyStatusFromValue(property.listingStatus)
        entity.prop_type = property.propertyTypeName?.let { PropertyType.getPropertyTypeFromValue(it) }
        entity.agent_name = property.agentName
        entity.office_name = property.officeName
        entity.branding_name = property.brokerage
        return entity
    }

    /** A search row of the member holding the search's criteria; the row id is left for the insert. */
    fun toSearchRoomModel(memberId: String?, search: ISearch): SearchRoomModel =
        copySearch(SearchRoomModel(), memberId, search)

    /** As toSearchRoomModel, for the commute table; the caller sets the commute place and time. */
    fun toCommuteSearchRoomModel(memberId: String?, search: ISearch): CommuteSearchRoomModel =
        copySearch(CommuteSearchRoomModel(), memberId, search)

    /** As toSearchRoomModel, for the single viewport search row. */
    fun toViewportSearchRoomModel(memberId: String?, search: ISearch): ViewportSearchRoomModel =
        copySearch(ViewportSearchRoomModel(), memberId, search)

    /**
     * Fills the given model and returns it typed as its own subclass, so each public builder gets
     * back the table model it passed in. Only the member id and values from the search are set.
     * rowId, newListings, totalCount, viewCount, keywords and commutePlaceJson keep whatever the
     * new model starts with. The order of the assignments here does not matter, unlike the column
     * lists in the DAO.
     */
    private fun <T : SearchRoomModel> copySearch(model: T, memberId: String?, search: ISearch): T {
        // searchId is the search's own id, the one getCommuteSearchById looks up, not the table's
        // row id.
        model.searchId = search.getId()
        // memberId may be null. The commute DAO's member-scoped finder compares it with IS, so a
        // null id matches rows stored with a null member.
        model.memberId = memberId
        model.firstRunDate = search.getFirstRunDate()
        model.lastRunDate = search.getLastRunDate()
        model.runTimes = search.getRunTimes()
        model.listingsViewed = search.getListingsViewed()
        model.createdDate = search.getCreatedDate()
        model.searchTitle = search.getSearchTitle()
        model.mapiResourceType = search.getMapiResourceType()
        model.shape = search.getShape()
        model.sketchPoints = search.getSketchPoints()
        model.latSpan = search.getLatSpan()
        model.lonSpan = search.getLonSpan()
        model.center = search.getCenter()
        model.address = search.getAddress()
        model.street = search.getStreet()
        model.city = search.getCity()
        model.county = search.getCounty()
        model.state = search.getState()
        model.stateCode = search.getStateCode()
        model.zipCode = search.getZipCode()
        model.radius = search.getRadius()
        model.neighborhood = search.getNeighborhood()
        model.searchPoints = search.getSearchPoints()
        model.priceMin = search.getPriceMin()
        model.priceMax = search.getPriceMax()
        model.bedsMin = search.getBedsMin()
        model.bedsMax = search.getBedsMax()
        model.bathsMin = search.getBathsMin()
        model.bathsMax = search.getBathsMax()
        model.sqftMin = search.getSqftMin()
        model.sqftMax = search.getSqftMax()
        model.lotSqftMin = search.getLotSqftMin()
        model.lotSqftMax = search.getLotSqftMax()
        model.ageMin = search.getAgeMin()
        model.ageMax = search.getAgeMax()
        model.daysOnMarket = search.getDaysOnMarket()
        model.mlsId = search.getMlsId()
        model.sort = search.getSort()
        model.features = search.getFeatures()
        model.mapiCommunityFeatures = search.getMapiCommunityFeatures()
        model.propType = search.getPropType()
        model.propSubType = search.getPropSubType()
        model.propStatus = search.getPropStatus()
        model.reduced = search.isReduced()
        model.isNewListing = search.isNewListing()
        model.isNewConstruction = search.isNewConstruction()
        model.isPromotionPresent = search.isPromotionPresent()
        model.isNewPlan = search.isNewPlan()
        model.noHoaFee = search.getNoHoaFee()
        model.hoaMaxFee = search.getHoaMaxFee()
        model.hoaFeeOptional = search.getHoaFeeOptional()
        model.isRecentlySold = search.isRecentlySold()
        model.isPending = search.isPending()
        model.isContingent = search.isContingent()
        model.isForeclosure = search.isForeclosure()
        model.hideForeclosure = search.hideForeclosure()
        model.isSeniorCommunity = search.isSeniorCommunity()
        model.hideSeniorCommunity = search.hideSeniorCommunity()
        model.hasMatterport = search.hasMatterport()
        model.hasVirtualTours = search.hasVirtualTours()
        model.hasTour = search.hasTour()
        model.isRecentlyRemovedFromMls = search.isRecentlyRemovedFromMls()
        // The pet flags come from areDogsAllowed and areCatsAllowed and are stored in the dogs and
        // cats fields.
        model.dogs = search.areDogsAllowed()
        model.cats = search.areCatsAllowed()
        model.noPetsAllowed = search.getNoPetsAllowed()
        model.noPetPolicy = search.getNoPetPolicy()
        model.openHouseDateMin = search.getOpenHouseDateMin()
        model.openHouseDateMax = search.getOpenHouseDateMax()
        model.schoolId = search.getSchoolId()
        model.schoolDistrictId = search.getSchoolDistrictId()
        model.smartSearch = search.isSmartSearch()
        model.mprId = search.getMprId()
        model.hasCatchment = search.hasCatchment()
        model.schoolName = search.getSchoolName()
        model.schoolDistrictName = search.getSchoolDistrictName()
        // Role, names and email are among the columns findCommuteSearch compares, so two searches
        // that differ only in these do not match.
        model.role = search.getRole()
        model.firstName = search.getFirstName()
        model.lastName = search.getLastName()
        model.email = search.getEmail()
        model.moveInDateMin = search.getMoveInDateMin()
        model.moveInDateMax = search.getMoveInDateMax()
        model.geoType = search.getGeoType()
        model.countyNeededForUnique = search.countyNeededForUnique()
        model.slugId = search.getSlugId()
        model.citySlugId = search.getCitySlugId()
        model.location = search.getLocation()
        // The commute values are copied into every model, plain search and viewport rows included,
        // because they are set through the shared SearchRoomModel type. The commute place that the
        // DAO stores in location_suggestion comes from commutePlaceJson, which is not set here.
        model.transportationType = search.getTransportationType()
        model.commuteTravelTime = search.getCommuteTravelTime()
        model.isCommuteWithTraffic = search.isCommuteWithTraffic()
        model.commuteAddress = search.getCommuteAddress()
        model.commuteLatLong = search.getCommuteLatLong()
        // The same object that was passed in comes back, so the caller can go on setting fields on
        // it before the insert.
        return model
    }
}
