/*
 * Implements ResetAgentInfoUseCase by delegating straight to AgentStoreRepository.clearAgentInfo,
 * keeping no state and returning nothing.
 */
package com.obdato.rmnsharedmodule.domain.usecase

import com.belvelix.realtor.domain.ResetAgentInfoUseCase
import com.obdato.functional.agent.data.repository.AgentStoreRepository
import javax.inject.Inject

class ResetAgentInfoUseCaseImpl @Inject constructor(
    private val agentStoreRepository: AgentStoreRepository
): ResetAgentInfoUseCase {

    override operator fun invoke() {
        agentStoreRepository.clearAgentInfo()
    }
}
