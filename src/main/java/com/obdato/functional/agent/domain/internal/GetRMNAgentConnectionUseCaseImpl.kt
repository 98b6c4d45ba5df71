/*
 * Turns an invitation id into a stream of presentation agent profiles wrapped in Result. It
 * fetches the connection from the repository, optionally stores the raw agent info on each
 * success, and passes failures through unchanged.
 */
package com.obdato.functional.agent.domain.internal

import com.obdato.functional.agent.data.repository.AgentRepository
import com.obdato.functional.agent.domain.usecase.GetRMNAgentConnectionUseCase
import com.obdato.functional.agent.domain.usecase.StoreAgentInfoUseCase
import com.obdato.functional.agent.presentation.mapper.AgentProfileMapper
import com.obdato.functional.agent.presentation.model.AgentProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetRMNAgentConnectionUseCaseImpl @Inject constructor(
    private val agentRepository: AgentRepository,
    private val storeAgentInfoUseCase: StoreAgentInfoUseCase,
    private val agentProfileMapper: AgentProfileMapper
) : GetRMNAgentConnectionUseCase {

    /**
     * Each new Result from the repository cancels the mapper flow still running for the previous
     * one, so only the newest connection's profiles are emitted.
     */
    override fun getRmnAgentConnection(
        invitationId: String,
        shouldStoreAgentInfo: Boolean
    ): Flow<Result<AgentProfile>> = flowOf(invitationId)
        .flatMapLatest { agentRepository.getRMNAgentConnection(it) }
        .flatMapLatest { result ->
            result.fold(
                onSuccess = { info ->
                    if (shouldStoreAgentInfo) {
                        // Runs before mapping, once per successful emission and only when the
                        // caller asks for it, so a failure never stores anything.
                        storeAgentInfoUseCase.storeAgentInfo(info)
                    }
                    agentProfileMapper.mapToPresentation(info).map { Result.success(it) }
                },
                onFailure = { flowOf(Result.failure(it)) }
            )
        }
}
