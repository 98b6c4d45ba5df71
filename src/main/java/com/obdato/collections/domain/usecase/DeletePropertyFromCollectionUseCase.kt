/*
 * Removes a property from a collection; the flow reports success or failure as a Result.
 */
package com.obdato.collections.domain.usecase

import com.obdato.collections.domain.model.DeletePropertyFromCollectionDomainModel
import kotlinx.coroutines.flow.Flow

interface DeletePropertyFromCollectionUseCase {

    fun deletePropertyFromCollection(model: DeletePropertyFromCollectionDomainModel): Flow<Result<Unit>>
}
