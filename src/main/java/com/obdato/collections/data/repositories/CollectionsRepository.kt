/*
 * Declares the collection operations, each returning a Flow. Most wrap their outcome in Result,
 * but getCollections and createCollection emit bare values. For that reason
 * CreatePropertyCollectionUseCaseImpl adds its own catch to turn exceptions into Result, while the
 * delete use cases pass the repository's Result straight through.
 */
package com.obdato.collections.data.repositories

import com.belvelix.realtor.type.PropertyCollectionCreateInput
import com.belvelix.realtor.type.SavedPropertiesFilterCriteria
import com.belvelix.realtor.type.SizeStrategy
import com.obdato.collections.data.model.DeletePropertyFromCollectionDataModel
import com.obdato.collections.data.model.UpdatePropertyCollectionDataModel
import com.obdato.collections.domain.model.PropertyCollection
import com.obdato.collections.domain.model.SharedByAgentCollectionsDomainModel
import com.obdato.collections.domain.model.UserCollection
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import java.util.Date
import kotlinx.coroutines.flow.Flow

interface CollectionsRepository {
    /**
     * Emits a map from PropertyIndex to Date, with no Result wrapper around it.
     */
    fun getCollections(): Flow<Map<PropertyIndex, Date>>
    fun createCollection(input : PropertyCollectionCreateInput): Flow<PropertyCollection>
    fun updateCollection(model: UpdatePropertyCollectionDataModel): Flow<Result<Unit>>
    /**
     * Takes candidate property ids plus filter criteria and emits a Result holding a list of
     * string ids.
     */
    fun getFilteredProperties(
        propertyIds: List<String>,
        query: SavedPropertiesFilterCriteria
    ): Flow<Result<List<String>>>

    /**
     * Callers that omit size get SizeStrategy.MAX.
     */
    fun getRMNUserCollections(
        size: SizeStrategy = SizeStrategy.MAX
    ): Flow<Result<List<UserCollection>>>
    /**
     * The trailing comma leaves room for more parameters.
     */
    fun getCollectionItem(
        relationshipId: String,
    ): Flow<Result<List<SharedByAgentCollectionsDomainModel>>>
    fun deleteCollection(collectionId: String): Flow<Result<Unit>>
    /**
     * Failures reach the collector as Result.failure.
     */
    fun deletePropertyFromCollection(model: DeletePropertyFromCollectionDataModel): Flow<Result<Unit>>
}
