/*
 * Names the outcomes an agent affiliation activity can return, each object carrying a fixed string
 * code that can be passed or compared as the result.
 */
package com.obdato.functional.agent.presentation.model.states

sealed class AgentAffiliationActivityResult(val code: String) {
    data object NavigateToSearch : AgentAffiliationActivityResult("NAVIGATE_TO_SEARCH")
    data object OpenScheduleTourForm : AgentAffiliationActivityResult("OPEN_SCHEDULE_TOUR_FORM")
    data object TryAgain : AgentAffiliationActivityResult("AGENT_CONNECTION_TRY_AGAIN")
    data object StartCollaboration : AgentAffiliationActivityResult("START_COLLABORATION")
}
