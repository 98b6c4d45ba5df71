/*
 * Updates a collection from the given model; the flow reports success or failure as a Result.
 */
package com.obdato.collections.domain.usecase

import com.obdato.collections.domain.model.UpdatePropertyCollectionDomainModel
import kotlinx.coroutines.flow.Flow

interface UpdatePropertyCollectionUseCase {

    fun updatePropertyCollection(model: UpdatePropertyCollectionDomainModel): Flow<Result<Unit>>
}
