package com.obdato.tours.domain.usecase

import com.obdato.tours.domain.model.Tour
import kotlinx.coroutines.flow.Flow

/**
 * Use case for fetching and streaming tour data.
 */
interface GetToursUseCase {
    /**
     * Being an operator, this lets callers invoke the use case like a function.
     */
    operator fun invoke(): Flow<Result<List<Tour>>>
}
