package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.domain.model.RMNConsumerConnectionsModel
import kotlinx.coroutines.flow.Flow

fun interface GetConsumerConnectionsUseCase {
    /**
     * An empty list is a valid emission, and the list is not wrapped in a Result.
     */
    operator fun invoke(): Flow<Result<RMNConsumerConnectionsModel>>
}
