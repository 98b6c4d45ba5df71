/*
 * Builds domain collection lists from two nullable GraphQL results, each inside a flow that emits
 * one list when collected. A null response or a missing branch gives an empty list, not an error.
 */
package com.obdato.collections.domain.internal.mapper

import com.belvelix.realtor.queries.GetRMNCustomerSharedCollectionsQuery
import com.belvelix.realtor.queries.GetRMNUserCollectionsQuery
import com.belvelix.realtor_core.utils.DateUtils
import com.obdato.collections.domain.model.Listing
import com.obdato.collections.domain.model.ListingDetails
import com.obdato.collections.domain.model.Photo
import com.obdato.collections.domain.model.SavedBy
import com.obdato.collections.domain.model.SharedByAgentCollectionsDomainModel
import com.obdato.collections.domain.model.UserCollection
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CollectionsMapperImpl : CollectionsMapper {
    override fun mapToUserCollections(
        data: GetRMNUserCollectionsQuery.Data?
    ): Flow<List<UserCollection>> = flow {
        // This is the lookup pool for each collection's ids. It is empty when any link in the
        // chain is null, and then every collection gets no property ids and no thumbnails.
        val savedProperties = data?.consumer?.saved_properties?.saved_properties ?: emptyList()
        // Ids with no matching saved property are dropped, so savedPropertyIds can be shorter than
        // savedPropertyUUIDs. For example, ids [a, b] with only a found give one property id but
        // two UUIDs.
        val collections = data?.consumer?.property_collections?.map { cl ->
            val collectionSavedProperties = cl.saved_property_ids.mapNotNull { id ->
                savedProperties.find { it?.id == id }
            }
            // Thumbnails follow the matched order and skip properties that have no primary photo
            // href.
            UserCollection(
                id = cl.id,
                name = cl.collection_name,
                savedPropertyIds = collectionSavedProperties.map { it.property_id },
                savedPropertyUUIDs = cl.saved_property_ids,
                // Earliest date a Date can hold, used when the date is missing
                createdDate = cl.created_date ?: Date(Long.MIN_VALUE),
                isDeleted = cl.deleted,
                updatedDate = cl.updated_date ?: Date(Long.MIN_VALUE),
                savedBy = mapSavedBy(cl.saved_by),
                thumbnailImages = collectionSavedProperties.mapNotNull { it.home?.primary_photo?.href?.let { href -> Photo(href = href) } }
            )
        } ?: emptyList()
        emit(collections)
    }

    override fun mapToSharedByAgentCollections(
        data: GetRMNCustomerSharedCollectionsQuery.Data?,
    ): Flow<List<SharedByAgentCollectionsDomainModel>> = flow {
        // When the source listings is null, listings stays null. Null entries inside it are
        // dropped.
        val sharedCollections = data?.rmn_agent_connection?.rmn_customer_shared_collections?.results.orEmpty().map { sharedCollection ->
            SharedByAgentCollectionsDomainModel(
                id = sharedCollection.id,
                listings = sharedCollection.listings?.mapNotNull { listing ->
                    listing?.let {
                        Listing(
                            listing = ListingDetails(
                                propertyId = listing.listing?.property_id,
                                photos = listing.listing?.photos?.mapNotNull { photo -> photo?.let { Photo(href = it.href) } },
                            ),
                        )
                    }
                },
                name = sharedCollection.name,
                updatedAt = mapUpdatedDate(sharedCollection.updated_at),
            )
        }
        emit(sharedCollections)
    }

    /**
     * Only the first saver is used, and a missing name, email or role becomes an empty string. A
     * null or empty list gives null.
     */
    private fun mapSavedBy(savedBy: List<GetRMNUserCollectionsQuery.Saved_by>?): SavedBy? =
        savedBy?.firstOrNull()?.let {
            SavedBy(
                firstName = it.first_name ?: "",
                lastName = it.last_name ?: "",
                email = it.email ?: "",
                role = it.role?.rawValue ?: "",
            )
        }

    /**
     * A Date is kept as it is, and a String is parsed as a UTC date string. Anything else becomes
     * null.
     */
    private fun mapUpdatedDate(updatedAt: Any?): Date? = when (updatedAt) {
        is java.util.Date -> updatedAt
        is String -> DateUtils.StringToDate.parseUtcTimeZoneDateStr(updatedAt)
        else -> null
    }
}
