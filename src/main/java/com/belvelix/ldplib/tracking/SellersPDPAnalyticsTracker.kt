/*
 * Contract with one method reporting a Veterans United click from a nullable agent profile.
 */
package com.belvelix.ldplib.tracking

import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileOnPdpModel

interface SellersPDPAnalyticsTracker {
    fun trackVeteransUnitedClick(agentProfileOnPdpModel: AgentProfileOnPdpModel?)
}
