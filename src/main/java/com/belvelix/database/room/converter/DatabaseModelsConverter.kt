package com.belvelix.database.room.converter

import com.google.gson.Gson
import com.belvelix.database.room.table.NotificationRoomModel
import com.belvelix.database.room.table.PropertyRoomModel
import com.belvelix.database.room.table.SearchLabelEntriesRoomModel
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
        val property = PropertyRoomModel()
        if (entity == null) return property
        property.listingId = entity.listing_id?.toLongOrNull()
        property.mlsListingId = entity.property_id
        property.address = entity.address
        property.fullAddress = entity.address
        property.latitude = entity.lat
        property.longitude = entity.lon
        property.setPriceValue(entity.price_raw)
        property.beds = entity.beds?.toIntOrNull() ?: entity.beds_min
        property.bathCount = entity.baths_full
        property.halfBathCount = entity.baths_half
        property.sqft = entity.sqft_raw
        property.setLotSize(entity.lot_size)
        property.setPhotoUrl(entity.photo)
        property.propertyUrl = entity.rdc_web_url
        property.listingStatus = entity.prop_status?.name
        property.propertyTypeName = entity.prop_type?.name
        property.isSold = entity.isSold
        property.setAgentName(entity.agent_name)
        property.setOfficeName(entity.office_name)
        property.brokerage = entity.branding_name
        return property
    }

    /** The listing a stored property row stands for. */
    fun toRealtyEntity(property: PropertyRoomModel, gson: Gson?): RealtyEntity {
        val entity = RealtyEntity()
        entity.listing_id = property.listingId?.toString()
        entity.property_id = property.mlsListingId
        entity.address = property.fullAddress ?: property.address
        entity.lat = property.latitude
        entity.lon = property.longitude
        entity.price_raw = property.priceValue ?: 0L
        entity.beds = property.beds?.toString()
        entity.baths_full = property.bathCount ?: 0
        entity.baths_half = property.halfBathCount ?: 0
        entity.sqft_raw = property.sqft ?: 0
        entity.lot_size = property.lotSize
        entity.photo = property.photoUrl
        entity.rdc_web_url = property.propertyUrl
        entity.prop_status = PropertyStatus.getPropertyStatusFromValue(property.listingStatus)
        entity.prop_type = property.propertyTypeName?.let { PropertyType.getPropertyTypeFromValue(it) }
        entity.agent_name = property.agentName
        entity.office_name = property.officeName
        entity.branding_name = property.brokerage
        return entity
    }
}
