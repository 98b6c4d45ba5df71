package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.domain.model.RMNConsumerConnectionsModel
import kotlinx.coroutines.flow.Flow

fun interface GetConsumerConnectionsUseCase {
    /**
     * An empty list of connections is a valid emission; failures arrive as Result failures.
     */
    operator fun invoke(): Flow<Result<RMNConsumerConnectionsModel>>
}
