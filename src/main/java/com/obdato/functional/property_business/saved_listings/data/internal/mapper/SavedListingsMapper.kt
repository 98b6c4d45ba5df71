/*
 * Converts saved-listing domain inputs into API mutation input, and API query and mutation
 * responses into SavedListingData and then SavedListing. Fetched favorites pass through
 * toSavedListingDataList and then toSavedListing for each item. The class holds no state, so its
 * methods can be called in any order.
 */
package com.obdato.functional.property_business.saved_listings.data.internal.mapper

import com.belvelix.realtor.mutations.FavoritePropertyMutation
import com.belvelix.realtor.queries.GetFavoritePropertiesQuery
import com.belvelix.realtor.type.CollaboratorRoleType
import com.belvelix.realtor.type.SavedPropertyCreateInput
import com.belvelix.realtor.type.SavedPropertyStatus
import com.obdato.functional.property_business.saved_listings.data.model.SavedListingData
import com.obdato.functional.property_business.saved_listings.domain.model.CreateSavedListingInput
import com.obdato.functional.property_business.saved_listings.domain.model.PropertyStatus
import com.obdato.functional.property_business.saved_listings.domain.model.SavedListing
import javax.inject.Inject

class SavedListingsMapper @Inject constructor() {

    /**
     * Only FOR_RENT maps to for_rent; FOR_SALE, READY_TO_BUILD, SOLD, OFF_MARKET and NOT_FOR_SALE
     * all map to for_sale, and any other status becomes UNKNOWN__.
     */
    private fun toSavedPropertyStatus(propertyStatus: PropertyStatus): SavedPropertyStatus =
        when (propertyStatus) {
            PropertyStatus.FOR_SALE -> SavedPropertyStatus.for_sale
            PropertyStatus.FOR_RENT -> SavedPropertyStatus.for_rent
            PropertyStatus.READY_TO_BUILD -> SavedPropertyStatus.for_sale
            PropertyStatus.SOLD -> SavedPropertyStatus.for_sale
            PropertyStatus.OFF_MARKET -> SavedPropertyStatus.for_sale
            PropertyStatus.NOT_FOR_SALE -> SavedPropertyStatus.for_sale
            else -> SavedPropertyStatus.UNKNOWN__
        }

    /**
     * Returns null when the response or its user_saved_property_create field is null; coBuyer
     * keeps its default null because the mutation result is not read for it.
     */
    fun toSavedListingData(data: FavoritePropertyMutation.Data?): SavedListingData? =
        data?.user_saved_property_create?.run {
            SavedListingData(
                id = id,
                propertyId = property_id,
                createdDate = created_date,
                updatedDate = updated_date
            )
        }

    fun toSavedPropertyCreateInput(input: CreateSavedListingInput): SavedPropertyCreateInput {
        // A plan without a listing uses the plan id for both ids; without either, the property id is used twice.
        val (propertyId, listingId) = when {
            input.planId != null && input.listingId == null -> input.planId to input.planId
            input.planId == null && input.listingId == null -> input.propertyId to input.propertyId
            else -> input.propertyId to input.listingId

        }
        // The else branch is reached only with a non-null listingId, so for example planId "p1"
        // with listingId "l1" gives (propertyId, "l1") and the plan id is ignored.
        return SavedPropertyCreateInput(
            propertyId,
            listingId ?: "",
            toSavedPropertyStatus(input.status)
        )
    }

    /**
     * A null at any level of the response gives an empty list rather than null, and each entry
     * keeps its saved_by list as coBuyer for toSavedListing.
     */
    fun toSavedListingDataList(data: GetFavoritePropertiesQuery.Data?): List<SavedListingData> =
        data?.consumer?.saved_properties?.saved_properties?.map {
            SavedListingData(
                id = it.id,
                propertyId = it.property_id,
                createdDate = it.created_date,
                updatedDate = it.updated_date,
                coBuyer = it.saved_by
            )
        } ?: emptyList()

    /**
     * Takes the first saved_by entry whose role raw value matches the cobuyer raw value, skipping
     * null entries; run has no safe call, so it also runs when nothing matches, giving hasCobuyer
     * false and null names.
     */
    fun toSavedListing(savedListingData: SavedListingData): SavedListing =
        savedListingData.coBuyer?.firstOrNull { it?.role?.rawValue == CollaboratorRoleType.cobuyer.rawValue }
            .run {
                SavedListing(
                    id = savedListingData.id,
                    propertyId = savedListingData.propertyId,
                    createdDate = savedListingData.createdDate,
                    updatedDate = savedListingData.updatedDate,
                    hasCobuyer = this != null,
                    cobuyerFirstName = this?.first_name,
                    cobuyerLastName = this?.last_name
                )
            }

}
