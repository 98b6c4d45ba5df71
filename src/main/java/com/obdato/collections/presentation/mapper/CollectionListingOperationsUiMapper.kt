/*
 * Converts the UI models for removing a property from a collection and for updating a collection
 * into their domain models. Each result comes wrapped in a flow, so callers can chain it with
 * other flows.
 */
package com.obdato.collections.presentation.mapper

import com.obdato.collections.presentation.model.DeletePropertyFromCollectionUiModel
import com.obdato.collections.presentation.model.UpdatePropertyCollectionUiModel
import com.obdato.collections.domain.model.DeletePropertyFromCollectionDomainModel
import com.obdato.collections.domain.model.UpdatePropertyCollectionDomainModel
import kotlinx.coroutines.flow.Flow

interface CollectionListingOperationsUiMapper {

    fun mapDeletePropertyFromCollection(model: DeletePropertyFromCollectionUiModel): Flow<DeletePropertyFromCollectionDomainModel>

    fun mapUpdatePropertyCollection(model: UpdatePropertyCollectionUiModel): Flow<UpdatePropertyCollectionDomainModel>
}
