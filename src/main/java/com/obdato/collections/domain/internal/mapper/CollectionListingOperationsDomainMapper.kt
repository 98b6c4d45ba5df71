/*
 * Declares how domain requests to change a collection become data-layer models. One request
 * updates a collection's property ids and name, and the other removes one property from a
 * collection. Each result comes back as a Flow.
 */
package com.obdato.collections.domain.internal.mapper

import com.obdato.collections.data.model.DeletePropertyFromCollectionDataModel
import com.obdato.collections.data.model.UpdatePropertyCollectionDataModel
import com.obdato.collections.domain.model.DeletePropertyFromCollectionDomainModel
import com.obdato.collections.domain.model.UpdatePropertyCollectionDomainModel
import kotlinx.coroutines.flow.Flow

interface CollectionListingOperationsDomainMapper {
    fun mapUpdatePropertyCollection(
        model: UpdatePropertyCollectionDomainModel,
    ): Flow<UpdatePropertyCollectionDataModel>

    fun mapDeletePropertyFromCollection(
        model: DeletePropertyFromCollectionDomainModel,
    ): Flow<DeletePropertyFromCollectionDataModel>
}
