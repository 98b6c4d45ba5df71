/*
 * Copies the fields of each domain collection edit one to one into its data-layer model, with no
 * checks or changes. Each model is wrapped in a Flow that emits it once and then completes.
 */
package com.obdato.collections.domain.internal.mapper

import com.obdato.collections.data.model.DeletePropertyFromCollectionDataModel
import com.obdato.collections.data.model.UpdatePropertyCollectionDataModel
import com.obdato.collections.domain.model.DeletePropertyFromCollectionDomainModel
import com.obdato.collections.domain.model.UpdatePropertyCollectionDomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class CollectionListingOperationsDomainMapperImpl : CollectionListingOperationsDomainMapper {
    override fun mapUpdatePropertyCollection(
        model: UpdatePropertyCollectionDomainModel,
    ): Flow<UpdatePropertyCollectionDataModel> {
        // The propertyIds list and collectionName are passed as given, so an empty or null value
        // reaches the data layer unchanged.
        return flowOf(
            UpdatePropertyCollectionDataModel(
                collectionId = model.collectionId,
                propertyIds = model.propertyIds,
                collectionName = model.collectionName,
            ),
        )
    }

    override fun mapDeletePropertyFromCollection(
        model: DeletePropertyFromCollectionDomainModel,
    ): Flow<DeletePropertyFromCollectionDataModel> {
        // This is the same single-emission Flow as the update, and it carries only the property id
        // and the id of the collection to remove it from.
        return flowOf(
            DeletePropertyFromCollectionDataModel(
                propertyId = model.propertyId,
                collectionId = model.collectionId,
            ),
        )
    }
}
