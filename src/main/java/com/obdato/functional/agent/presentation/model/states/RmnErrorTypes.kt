/*
 * Enumerates error kinds as a closed sealed hierarchy, where each singleton case carries a fixed
 * uppercase name string and NoRmnError stands for having no error.
 */
package com.obdato.functional.agent.presentation.model.states

sealed class RmnErrorTypes(val name: String) {
    data object NoRmnError: RmnErrorTypes("NO_RMN_ERROR")
    data object AgentConnectionError: RmnErrorTypes("AGENT_CONNECTION_ERROR")
    data object AgentDisconnectionError: RmnErrorTypes("AGENT_DISCONNECTION_ERROR")
    data object AgentInvalidOrExpiredLinkError: RmnErrorTypes("AGENT_INVALID_OR_EXPIRED_LINK_ERROR")
    data object AgentProfileError: RmnErrorTypes("AGENT_PROFILE_ERROR")
}
