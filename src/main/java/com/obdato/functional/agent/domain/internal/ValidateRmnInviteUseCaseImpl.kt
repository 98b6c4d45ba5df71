package com.obdato.functional.agent.domain.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.data.repository.AgentStoreRepository
import com.obdato.functional.agent.domain.usecase.GetAgentProfileUseCase
import com.obdato.functional.agent.domain.usecase.ValidateRmnInviteUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

internal class ValidateRmnInviteUseCaseImpl(
    private val getAgentProfileUseCase: GetAgentProfileUseCase,
    private val agentStoreRepository: AgentStoreRepository,
) : ValidateRmnInviteUseCase {
    /**
     * Recomputes whenever either source emits. The result is true only when the profile id is one of
     * the stored invite ids. A null profile compares as a null id.
     */
    override fun invoke(): Flow<Result<Boolean>> =
        combine(
            getAgentProfileUseCase(),
            agentStoreRepository.observeInvites(),
        ) { accountIdData, connectedAgentInviteId ->
            accountIdData.getOrThrow()?.id in connectedAgentInviteId
        }.map { Result.success(it) }
            .catch {
                // A failed profile Result is rethrown by getOrThrow and is logged here too.
                RealtorLog.logException(it, Action.RMN_AGENT_VALIDATE_INVITE_EXCEPTION, DevAnalyticGroup.RMN)
                emit(Result.failure(it))
            }
}
