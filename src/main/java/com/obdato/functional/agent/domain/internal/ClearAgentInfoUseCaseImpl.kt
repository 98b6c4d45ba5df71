package com.obdato.functional.agent.domain.internal

import com.obdato.functional.agent.data.repository.AgentStoreRepository
import com.obdato.functional.agent.domain.usecase.ClearAgentInfoUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Use case responsible for clearing stored agent data.
 */
class ClearAgentInfoUseCaseImpl @Inject constructor(
    private val agentStoreRepository: AgentStoreRepository,
) : ClearAgentInfoUseCase {

    /**
     * Clears the stored agent data through the repository and then emits a signal
     * indicating the clear operation has completed.
     */
    override fun invoke(): Flow<Unit> = flow {
        // The flow is cold, so nothing is cleared until it is collected. Unit is emitted only
        // after the clear returns; if it throws, the collector gets the exception instead.
        agentStoreRepository.clearAgentInfo()
        emit(Unit)
    }
}
