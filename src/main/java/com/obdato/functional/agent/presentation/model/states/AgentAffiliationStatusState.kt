/*
 * Models the agent affiliation status screen as loading, content holding affiliation data, an
 * error with an optional message, or navigation with an optional Intent and a result string.
 */
package com.obdato.functional.agent.presentation.model.states

import android.content.Intent
import com.obdato.functional.agent.presentation.model.AgentAffiliationStatusData

sealed interface AgentAffiliationStatusState {
    data object Loading : AgentAffiliationStatusState

    /**
     * Defaults let content be built from the data alone, with an empty name, no realtor image and
     * RmnErrorTypes.NoRmnError.
     */
    data class DisplayingContent(
        val agentAffiliationStatusData: AgentAffiliationStatusData,
        val agentName: String = "",
        val shouldShowRealtorImage: Boolean = false,
        val errorType: RmnErrorTypes = RmnErrorTypes.NoRmnError,
    ) : AgentAffiliationStatusState

    data class Error(
        val message: String?,
    ) : AgentAffiliationStatusState

    /**
     * Both fields have defaults, so Navigation() means no intent and an empty result.
     */
    data class Navigation(
        val intent: Intent? = null,
        val result: String = "",
    ) : AgentAffiliationStatusState
}
