/*
 * Models the toolbar as a closed set of states: idle, loading, an error with an optional message,
 * or content holding the agent, experience, property identity, status and info.
 */
package com.obdato.functional.agent.presentation.model.states

import android.content.Intent
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.functional.agent.domain.model.RMNExperience
import com.obdato.functional.agent.presentation.model.AgentProfile
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo

sealed class LdpToolbarState {
    data object Idle : LdpToolbarState()

    data object Loading : LdpToolbarState()

    /**
     * Only agentProfile and intent may be null, and both default to null, so content can be shown
     * without an agent or an intent.
     */
    data class DisplayingContent(
        val agentProfile: AgentProfile? = null,
        val rmnExperience: RMNExperience,
        val intent: Intent? = null,
        val propertyIndex: PropertyIndex,
        val propertyStatus: PropertyStatus,
        val propertyInfo: RmnPropertyInfo
    ) : LdpToolbarState()

    data class Error(val message: String?) : LdpToolbarState()
}
