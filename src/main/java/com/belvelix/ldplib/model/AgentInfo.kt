/*
 * Serializable pair of agent name and id, with a fixed serial version.
 */
package com.belvelix.ldplib.model

import java.io.Serializable

data class AgentInfo(
    val agentName: String,
    val agentId: String
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
