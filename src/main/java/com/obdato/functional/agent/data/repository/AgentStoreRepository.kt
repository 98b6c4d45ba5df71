/*
 * Declares local storage for the agent profile, invite IDs and experience, and extends
 * IRmnInviteStore and AgentStore so that one implementation serves all three.
 */
package com.obdato.functional.agent.data.repository

import com.belvelix.realtor_core.settings.IRmnInviteStore
import com.obdato.functional.agent.data.AgentStore
import com.obdato.functional.agent.domain.model.RMNAgentInfo
import com.obdato.functional.agent.domain.model.RMNExperience
import kotlinx.coroutines.flow.Flow

interface AgentStoreRepository : IRmnInviteStore, AgentStore {
    fun saveAgentProfile(agentProfile: RMNAgentInfo?)

    fun getAgentProfile(): Flow<RMNAgentInfo?>

    fun observeInvites(): Flow<Set<String>>

    fun getExperience(): RMNExperience?

    fun saveExperience(experience: RMNExperience)

    fun observeExperience(): Flow<RMNExperience?>

    /**
     * Fulfils the inherited getRmnExperienceFlow by delegating to observeExperience, so both
     * return the same stream.
     */
    override fun getRmnExperienceFlow(): Flow<RMNExperience?> = observeExperience()

    fun clearAgentInfo()

    override fun saveRmnInvite(rmnInvite: String)
}
