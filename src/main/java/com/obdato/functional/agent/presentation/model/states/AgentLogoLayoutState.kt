/*
 * Picks how agent logos are placed from the logo flags on an AgentProfile. createLayoutState reads
 * hasBrokerLogo and hasVendorLogo and returns one of three layouts, so callers render by matching
 * on the sealed result instead of rechecking the flags.
 */
package com.obdato.functional.agent.presentation.model.states

import androidx.compose.ui.Alignment
import com.obdato.functional.agent.presentation.model.AgentProfile

sealed class AgentLogoLayoutState {
    data class SingleLogo(
        val logo: String,
        val alignment: Alignment,
        val isBrokerLogo: Boolean
    ) : AgentLogoLayoutState()

    data class DualLogo(
        val brokerLogo: String,
        val vendorLogo: String,
        val brokerAlignment: Alignment,
        val vendorAlignment: Alignment
    ) : AgentLogoLayoutState()

    data object None : AgentLogoLayoutState()

    companion object {
        fun createLayoutState(agentData: AgentProfile): AgentLogoLayoutState {
            return when {
                // Having both logos is checked first, so such a profile never reaches the
                // single-logo branches; the broker logo goes top-start and the vendor logo
                // bottom-end.
                agentData.hasBrokerLogo && agentData.hasVendorLogo -> DualLogo(
                    brokerLogo = agentData.mlsBrokerLogo,
                    vendorLogo = agentData.mlsVendorLogo,
                    brokerAlignment = Alignment.TopStart,
                    vendorAlignment = Alignment.BottomEnd
                )

                // With only one flag set, that logo is centred, and isBrokerLogo records which one
                // was chosen.
                agentData.hasBrokerLogo -> SingleLogo(
                    logo = agentData.mlsBrokerLogo,
                    alignment = Alignment.Center,
                    isBrokerLogo = true
                )

                agentData.hasVendorLogo -> SingleLogo(
                    logo = agentData.mlsVendorLogo,
                    alignment = Alignment.Center,
                    isBrokerLogo = false
                )

                else -> None
            }
        }
    }
}
