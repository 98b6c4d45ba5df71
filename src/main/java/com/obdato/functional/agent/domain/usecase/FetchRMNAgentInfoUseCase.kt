package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.presentation.model.AgentProfile

import kotlinx.coroutines.flow.Flow

fun interface FetchRMNAgentInfoUseCase {
    /**
     * The emitted AgentProfile is nullable, so collectors must handle a null emission.
     */
    operator fun invoke(): Flow<Result<AgentProfile?>>
}
