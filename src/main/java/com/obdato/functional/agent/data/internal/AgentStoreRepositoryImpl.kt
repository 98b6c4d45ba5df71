/*
 * Holds the agent state as three in-memory StateFlows. Each save replaces a flow's value, each
 * observe returns a read-only view of that same flow, and clearAgentInfo resets all three
 * together. Nothing is persisted, so the values start empty each time the process starts.
 */
package com.obdato.functional.agent.data.internal

import com.obdato.functional.agent.data.repository.AgentStoreRepository
import com.obdato.functional.agent.domain.model.RMNAgentInfo
import com.obdato.functional.agent.domain.model.RMNExperience
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The connected agent's profile, RMN experience and invite ids, held for the app's lifetime. One
 * instance backs AgentStoreRepository and AgentStore, so every reader sees the same values.
 */
@Singleton
internal class AgentStoreRepositoryImpl @Inject constructor() : AgentStoreRepository {

    /**
     * Stays null until a profile is saved; saving null empties it again.
     */
    private val agentProfile = MutableStateFlow<RMNAgentInfo?>(null)
    private val experience = MutableStateFlow<RMNExperience?>(null)
    private val invites = MutableStateFlow<Set<String>>(emptySet())

    override fun saveAgentProfile(agentProfile: RMNAgentInfo?) {
        this.agentProfile.value = agentProfile
    }

    override fun getAgentProfile(): Flow<RMNAgentInfo?> = agentProfile.asStateFlow()

    override fun observeInvites(): Flow<Set<String>> = invites.asStateFlow()

    /**
     * Reads the value once; use observeExperience to also get later changes.
     */
    override fun getExperience(): RMNExperience? = experience.value

    override fun saveExperience(experience: RMNExperience) {
        this.experience.value = experience
    }

    override fun observeExperience(): Flow<RMNExperience?> = experience.asStateFlow()

    override fun clearAgentInfo() {
        agentProfile.value = null
        experience.value = null
        invites.value = emptySet()
    }

    override fun saveRmnInvite(rmnInvite: String) {
        // update swaps the set atomically, so concurrent saves keep every id. Saving an id that is
        // already held gives an equal set, and StateFlow emits nothing for it.
        invites.update { it + rmnInvite }
    }
}
