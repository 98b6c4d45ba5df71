package com.obdato.functional.agent.domain.mapper

import com.obdato.functional.agent.domain.model.RmnCtaConfig
import com.obdato.functional.agent.presentation.model.AgentProfile
import com.obdato.functional.agent.presentation.model.RmnCtaUiObject

/**
 * Interface for mapping RmnCtaConfig and optional AgentProfile to RmnCtaUiObject
 */
interface MapRmnCtaConfigToRmnCtaUiObject {
    /**
     * Maps RmnCtaConfig and optional AgentProfile to RmnCtaUiObject for UI display
     * @param config The CTA configuration
     * @param agentProfile Optional agent profile
     * @return RmnCtaUiObject with CTA button data
     */
    fun mapCtaConfig(config: RmnCtaConfig, agentProfile: AgentProfile? = null): RmnCtaUiObject
}
