package com.obdato.functional.agent.domain.model

/**
 * Domain model for MLS ID information.
 *
 * @property agentId The agent ID
 * @property id The MLS ID
 * @property mlsSet The MLS set identifier
 */
data class MlsInfo(
    val agentId: String,
    val id: String,
    val mlsSet: String?
)
