/*
 * Header events: Initialize supplies property info; CallAgent carries a flag saying whether to
 * place a call.
 */
package com.obdato.functional.agent.presentation.model.events

import com.obdato.functional.agent.presentation.model.RmnPropertyInfo

sealed interface AgentHeaderUiEvents {
    data class Initialize(val propertyInfo: RmnPropertyInfo) : AgentHeaderUiEvents

    data class CallAgent(val shouldCall: Boolean) : AgentHeaderUiEvents
}
