package com.obdato.collections.domain.internal.mapper

import com.belvelix.realtor.mutations.CreatePropertyCollectionMutation
import com.obdato.collections.domain.model.PropertyCollection
import kotlinx.coroutines.flow.Flow

/**
 * Maps data to a [PropertyCollection] domain model.
 *
 * This interface defines a contract for mapping the data from
 * a [CreatePropertyCollectionMutation.Data] object into a reactive [Flow] containing
 * a [PropertyCollection] domain model.
 */
interface PropertyCollectionMapper {
    /**
     * Maps raw collection data to a [Flow] emitting a [PropertyCollection].
     *
     * @param data The raw [CreatePropertyCollectionMutation.Data]
     * containing the property collection details.
     * @return A [Flow] that emits a [PropertyCollection].
     */
    fun mapToPropertyCollection(
        data: CreatePropertyCollectionMutation.Data,
    ): Flow<PropertyCollection>
}
