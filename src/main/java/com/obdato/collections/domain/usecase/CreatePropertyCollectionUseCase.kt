/*
 * Turns one input string into a new property collection, emitted as a Result.
 */
package com.obdato.collections.domain.usecase

import com.obdato.collections.domain.model.PropertyCollection
import kotlinx.coroutines.flow.Flow

interface CreatePropertyCollectionUseCase {

    fun createPropertyCollection(input: String): Flow<Result<PropertyCollection>>
}
