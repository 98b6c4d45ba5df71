package com.obdato.functional.agent.domain.internal

import com.belvelix.realtor.type.RmnConnectionStatus
import com.obdato.functional.agent.data.repository.AgentStoreRepository
import com.obdato.functional.agent.domain.model.RMNAgentInfo
import com.obdato.functional.agent.domain.model.RMNExperience
import com.obdato.functional.agent.domain.usecase.StoreAgentInfoUseCase
import javax.inject.Inject

/**
 * Persists agent data in three steps:
 * 1. Agent profile
 * 2. RMN invite
 * 3. Experience
 */
class StoreAgentInfoUseCaseImpl @Inject constructor(
    private val agentStoreRepository: AgentStoreRepository
) : StoreAgentInfoUseCase {

    /**
     * The three saves run in order with no rollback. If a later save throws, the earlier ones stay
     * written.
     */
    override fun storeAgentInfo(agentInfo: RMNAgentInfo) {
        // 1. Save agent profile
        agentStoreRepository.saveAgentProfile(agentInfo)

        // 2. Save RMN invite
        agentStoreRepository.saveRmnInvite(agentInfo.id)

        // 3. Save experience
        // isLive = true when the connection status is ACCEPTED
        val isLive = agentInfo.status == RmnConnectionStatus.ACCEPTED.rawValue
        // isLive is false for any status other than the ACCEPTED raw value. isOptOuted copies
        // optOutAds unchanged.
        val experience = RMNExperience(
            postConnected = isLive,
            optOutAds = agentInfo.optOutAds
        )
        agentStoreRepository.saveExperience(experience)
    }
}
