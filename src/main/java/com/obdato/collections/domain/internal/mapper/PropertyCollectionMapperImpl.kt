package com.obdato.collections.domain.internal.mapper

import com.belvelix.realtor.mutations.CreatePropertyCollectionMutation
import com.obdato.collections.domain.model.PropertyCollection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Implementation of the [PropertyCollectionMapper] interface.
 *
 * This class maps raw data from a [CreatePropertyCollectionMutation.Data] object to a
 * [PropertyCollection] domain model. The mapped data is returned as a [Flow] for reactive data handling.
 */
class PropertyCollectionMapperImpl : PropertyCollectionMapper {
    /**
     * Maps raw collection data to a [Flow] emitting a [PropertyCollection].
     *
     * @param data The raw [CreatePropertyCollectionMutation.Data]
     * containing the property collection details.
     * @return A [Flow] that emits a mapped [PropertyCollection].
     */
    override fun mapToPropertyCollection(
        data: CreatePropertyCollectionMutation.Data,
    ): Flow<PropertyCollection> {
        // A null property_collection_create still emits one PropertyCollection whose id and name
        // are empty strings. It does not fail, so an empty id is the only sign that nothing came
        // back.
        return flowOf(data.property_collection_create).map { propertyCollectionCreate ->
            PropertyCollection(
                id = propertyCollectionCreate?.id ?: "",
                collectionName = propertyCollectionCreate?.collection_name ?: "",
            )
        }
    }
}
