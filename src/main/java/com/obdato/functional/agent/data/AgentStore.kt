package com.obdato.functional.agent.data

import com.obdato.functional.agent.domain.model.RMNExperience
import kotlinx.coroutines.flow.Flow

/**
 * Stored agent data as read by RmnExperienceAttributeSync: the RMN experience, null until stored.
 */
interface AgentStore {
    fun getRmnExperienceFlow(): Flow<RMNExperience?>
}
