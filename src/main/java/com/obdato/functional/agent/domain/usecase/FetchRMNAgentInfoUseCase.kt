package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.domain.model.RMNAgentInfo

import kotlinx.coroutines.flow.Flow

fun interface FetchRMNAgentInfoUseCase {
    /**
     * The emitted RMNAgentInfo is nullable, so collectors must handle a null emission.
     */
    operator fun invoke(): Flow<RMNAgentInfo?>
}
