/*
 * Builds each domain model straight from the UI model's fields, with no checks or changes, and
 * returns it through flowOf. Each returned flow emits that one value to every collector and then
 * completes.
 */
package com.obdato.collections.presentation.mapper

import com.obdato.collections.domain.model.DeletePropertyFromCollectionDomainModel
import com.obdato.collections.domain.model.UpdatePropertyCollectionDomainModel
import com.obdato.collections.presentation.model.DeletePropertyFromCollectionUiModel
import com.obdato.collections.presentation.model.UpdatePropertyCollectionUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class CollectionListingOperationsUiMapperImpl : CollectionListingOperationsUiMapper {

    override fun mapDeletePropertyFromCollection(
        model: DeletePropertyFromCollectionUiModel
    ): Flow<DeletePropertyFromCollectionDomainModel> {
        // The UI's collectionId is the domain's collectionId; property id
        // passes through unchanged.
        val flow = DeletePropertyFromCollectionDomainModel(
            propertyId = model.propertyId,
            collectionId = model.collectionId
        )
        // The model already exists before the flow does, so collecting only emits that ready
        // value.
        return flowOf(flow)
    }

    override fun mapUpdatePropertyCollection(
        model: UpdatePropertyCollectionUiModel
    ): Flow<UpdatePropertyCollectionDomainModel> {
        // collectionId, propertyIds and collectionName pass through as given; none of them is
        // checked here.
        val flow = UpdatePropertyCollectionDomainModel(
            collectionId = model.collectionId,
            propertyIds = model.propertyIds,
            collectionName = model.collectionName
        )
        return flowOf(flow)
    }
}
