/*
 * Builds the lead form TCPA UI model. With an agent it uses agent-specific text from TCPAUtils,
 * called with false and the agent name; otherwise it uses the default TCPA text. The full and
 * abbreviated texts fill the two text fields, with an empty title and no consenting parties.
 */
package com.belvelix.leadform.jepsen.presentation.utils

import com.belvelix.ldplib.model.AgentInfo
import com.belvelix.realtor.common.ui.components.uimodels.LeadFormTcpaUiModel

object TCPAUiModelUtils {
    fun getLexOrAdvLeadFormTcpaUiModel(agentInfo: AgentInfo?): LeadFormTcpaUiModel {
        val lexOrAdvTCPAText = if (agentInfo != null) TCPAUtils.getLexOrAdvTCPAText(
            false,
            agentInfo.agentName
        ) else TCPAUtils.getDefaultTCPA()
        return LeadFormTcpaUiModel(
            showLeadFormTCPATitle = "",
            consentingPartyList = emptyList(),
            lexOrAdvTCPATextMNSECallage = lexOrAdvTCPAText.fullText,
            lexOrAdvTCPATextMNSECallageForEmail = lexOrAdvTCPAText.abbreviated
        )
    }
}
