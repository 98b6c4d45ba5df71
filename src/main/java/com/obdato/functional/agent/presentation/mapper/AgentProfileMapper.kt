package com.obdato.functional.agent.presentation.mapper

import com.obdato.functional.agent.domain.model.RMNAgentInfo
import com.obdato.functional.agent.presentation.model.AgentProfile
import kotlinx.coroutines.flow.Flow

/**
 * Mapper for converting RMNAgentInfo to AgentProfile.
 * This is part of the Presentation layer and handles transformation of domain models to UI models.
 */
interface AgentProfileMapper {
    /**
     * AgentProfileMapperImpl emits exactly one AgentProfile per call and then completes.
     */
    fun mapToPresentation(domainModel: RMNAgentInfo): Flow<AgentProfile>
}
