/*
 * Wraps the GraphQL calls of RDCNetworking and the saved-listings store behind the collections
 * repository. Most methods build a cold flow that runs one request when collected and emits a
 * single Result, with response errors turned into ApiException. createCollection is the exception:
 * its failures are thrown to the collector rather than wrapped. getCollections triggers a store
 * query and then exposes the store's favorite-listings LiveData as a flow.
 */
package com.obdato.collections.data.internal

import androidx.lifecycle.asFlow
import com.apollographql.apollo3.api.Optional
import com.belvelix.androidlib.delegation.ISavedListingsStore
import com.belvelix.androidlib.mylistings.MyListingsType
import com.belvelix.network.RDCNetworking
import com.belvelix.network.graphql.ApiException
import com.belvelix.realtor.type.PropertyCollectionCreateInput
import com.belvelix.realtor.type.PropertyCollectionDeleteInput
import com.belvelix.realtor.type.PropertyCollectionPropertyDeleteInput
import com.belvelix.realtor.type.PropertyCollectionUpdateInput
import com.belvelix.realtor.type.SavedPropertiesFilterCriteria
import com.belvelix.realtor.type.SizeStrategy
import com.obdato.collections.data.model.DeletePropertyFromCollectionDataModel
import com.obdato.collections.data.model.UpdatePropertyCollectionDataModel
import com.obdato.collections.data.repositories.CollectionsRepository
import com.obdato.collections.domain.internal.mapper.CollectionsMapper
import com.obdato.collections.domain.internal.mapper.PropertyCollectionMapper
import com.obdato.collections.domain.model.PropertyCollection
import com.obdato.collections.domain.model.SharedByAgentCollectionsDomainModel
import com.obdato.collections.domain.model.UserCollection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class CollectionsRepositoryImpl(
    private val rdcNetworking: RDCNetworking,
    private val mapper: CollectionsMapper,
    private val propertyCollectionMapper: PropertyCollectionMapper,
    private val savedListingsStore: ISavedListingsStore
) : CollectionsRepository {
    /**
     * The retrieveQuery call runs as soon as getCollections is invoked, not when the flow is
     * collected; run returns the flow built on the last line, and distinctUntilChanged drops
     * consecutive equal maps so collectors only see real changes.
     */
    override fun getCollections() = run {
        savedListingsStore.retrieveQuery({}, MyListingsType.SavedHomes)
        savedListingsStore.favoriteListingsMap.asFlow().distinctUntilChanged()
    }

    /**
     * Failures here are not wrapped in Result: an exception from the mutation, or null data,
     * reaches the collector directly. flatMapLatest then forwards whatever the mapper's flow emits
     * for the single upstream value.
     */
    override fun createCollection(input: PropertyCollectionCreateInput): Flow<PropertyCollection> {
        return flowOf(input)
            .map { rdcNetworking.createPropertyCollection(it) }
            .map { response ->
                response.data
                    ?: throw IllegalStateException(
                        "No data returned from createPropertyCollection mutation"
                    )
            }
            .flatMapLatest { propertyCollectionMapper.mapToPropertyCollection(it) }
    }

    override fun updateCollection(model: UpdatePropertyCollectionDataModel): Flow<Result<Unit>> {
        // The mutation runs again on every collection of this flow, and exceptions inside
        // runCatching become a failed Result instead of ending the flow.
        return flow {
            val result =
                runCatching {
                    // Both fields are sent as present Optionals, so the name and the whole id list
                    // are written, with each id turned into its string form.
                    val input =
                        PropertyCollectionUpdateInput(
                            id = model.collectionId,
                            collection_name = Optional.present(model.collectionName),
                            saved_property_ids = Optional.present(model.propertyIds.map { it.toString() }),
                        )
                    // On failure the errors of this same response are used for the exception
                    val response = rdcNetworking.updatePropertyCollection(input)
                    // takeUnless gives null when the response has errors, so either GraphQL errors
                    // or a missing property_collection_update payload end in ApiException.
                    response
                        .takeUnless { it.hasErrors() }
                        ?.data
                        ?.property_collection_update
                        ?: throw ApiException(response.errors)
                }
                    .map {}

            // The map before this discards the payload, so callers learn only success or failure.
            emit(result)
        }
    }

    override fun getFilteredProperties(
        propertyIds: List<String>,
        query: SavedPropertiesFilterCriteria
    ): Flow<Result<List<String>>> {
        // The request depends only on the query; propertyIds is applied afterwards as a local
        // filter. An error response throws, and catch turns that into an emitted failure. Null
        // data at any level gives a successful empty list. The filter keeps server order, so
        // server ids a, b, c with propertyIds [c, a] give [a, c].
        return flowOf(propertyIds to query)
            .map { (_, query) -> rdcNetworking.getRMNUserCollectionsWithFilter(SizeStrategy.MAX, query, null) }
            .map { it.takeUnless { response -> response.hasErrors() } ?: throw ApiException(it.errors) }
            .map { response ->
                response.data?.consumer?.saved_properties?.saved_properties ?: emptyList()
            }
            .map { savedPropertyList ->
                savedPropertyList
                    .filterNotNull()
                    .filter { propertyIds.contains(it.property_id) }
                    .map { it.property_id }
            }
            .map { Result.success(it) }
            .catch { emit(Result.failure(it)) }
    }

    override fun getRMNUserCollections(size: SizeStrategy): Flow<Result<List<UserCollection>>> {
        return flow {
            val result =
                runCatching {
                    // first() suspends until the mapper's flow emits and keeps only that first
                    // list; a response with errors or null data ends in ApiException.
                    rdcNetworking
                        .getRMNUserCollections(size)
                        .takeUnless { it.hasErrors() }
                        ?.data
                        ?.let { mapper.mapToUserCollections(it).first() }
                        ?: throw ApiException(rdcNetworking.getRMNUserCollections(size).errors)
                }
            emit(result)
        }
    }

    override fun getCollectionItem(
        relationshipId: String
    ): Flow<Result<List<SharedByAgentCollectionsDomainModel>>> {
        return flow {
            val result =
                runCatching {
                    // Same pattern as getRMNUserCollections, for collections shared with the
                    // customer under the given relationshipId.
                    rdcNetworking
                        .getRMNCustomerSharedCollections(relationshipId)
                        .takeUnless { it.hasErrors() }
                        ?.data
                        ?.let { mapper.mapToSharedByAgentCollections(it).first() }
                        ?: throw ApiException(rdcNetworking.getRMNCustomerSharedCollections(relationshipId).errors)
                }
            emit(result)
        }
    }

    override fun deleteCollection(collectionId: String): Flow<Result<Unit>> {

        return flow {
            val result =
                runCatching {
                    val response = rdcNetworking.deletePropertyCollection(PropertyCollectionDeleteInput(collectionId))
                    // Only hasErrors is checked, so a response without errors counts as success
                    // even if its data is null; null errors are passed on as an empty list.
                    if (response.hasErrors()) {
                        throw ApiException(response.errors ?: emptyList())
                    }
                }
            emit(result)
        }
    }

    override fun deletePropertyFromCollection(
        model: DeletePropertyFromCollectionDataModel
    ): Flow<Result<Unit>> = flow {
        // Follows updateCollection: the failure is an error response or a missing
        // property_collection_property_delete payload, and the payload is dropped so only success
        // or failure is emitted.
        val result = runCatching {
            val input =
                PropertyCollectionPropertyDeleteInput(
                    id = model.collectionId,
                    saved_property_id = model.propertyId
                )
            // On failure the errors of this same response are used for the exception
            val response = rdcNetworking.deletePropertyFromPropertyCollection(input)
            response
                .takeUnless { it.hasErrors() }
                ?.data
                ?.property_collection_property_delete
                ?: throw ApiException(response.errors)
        }
            .map {}
        emit(result)
    }
}
