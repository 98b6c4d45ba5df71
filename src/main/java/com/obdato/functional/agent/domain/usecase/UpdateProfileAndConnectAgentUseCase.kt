package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.domain.model.ConnectAgentData
import com.obdato.functional.agent.domain.model.ConsumerProfileUpdateDomainModel
import kotlinx.coroutines.flow.Flow

/**
 * Profile update and agent connection are exposed as one call, returning a single Flow for both
 * steps together.
 */
interface UpdateProfileAndConnectAgentUseCase {
    /**
     * Updates consumer profile and connects to an agent.
     *
     * @param profileUpdate The consumer profile update data
     * @param connectAgentData The data for connecting the agent
     * @return Flow of the result
     */
    operator fun invoke(
        profileUpdate: ConsumerProfileUpdateDomainModel,
        connectAgentData: ConnectAgentData
    ): Flow<Result<Unit>>
}
