/*
 * Hosts a Compose agent-profile card inside a classic Android View hierarchy. Each public property
 * reads and writes its own Compose mutable state, so assigning a value from View code makes
 * Content recompose with the new value. Content renders one of two things: an empty placeholder
 * when the model has no agents, or AgentProfileOnPdpCard fed with all five current values. Both
 * callbacks default to no-ops, so clicks before they are assigned do nothing.
 */
package com.belvelix.realtor.common.ui.components.screens.agent_profile

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileOnPdpModel
import com.belvelix.realtor.common.ui.components.uimodels.offmarket.veteransunited.VeteransUnitedAgentsCardModel

class AgentProfileContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    private val modelState = mutableStateOf(AgentProfileOnPdpModel.emptyData)
    private val sellersVeteransUnitedAgentsState = mutableStateOf(VeteransUnitedAgentsCardModel.defaultData)
    private val isSellersVeteranUnitedEligibleState = mutableStateOf(false)
    /**
     * The lambda is held in state so that swapping in a new handler recomposes the card with it
     * rather than leaving the old handler in place.
     */
    private val infoButtonClickState = mutableStateOf<(agentNoBrokerId: String) -> Unit>({})
    /**
     * The six-argument handler defaults to a lambda that ignores every argument.
     */
    private val viewProposalButtonClickState =
        mutableStateOf<(agentId: String, agentOfficeId: Int, isBioCard: Boolean, source: String, type: String, isEmailReportCard: Boolean) -> Unit>(
            { _, _, _, _, _, _ -> })

    /**
     * Reading this getter inside Content subscribes the composition to modelState, so a later
     * assignment triggers recomposition.
     */
    var model: AgentProfileOnPdpModel
        get() = modelState.value
        set(value) {
            modelState.value = value
        }

    var sellersVeteransUnitedAgentsCardModel: VeteransUnitedAgentsCardModel
        get() = sellersVeteransUnitedAgentsState.value
        set(value) {
            sellersVeteransUnitedAgentsState.value = value
        }

    var isSellersVeteransUnitedEligible
        get() = isSellersVeteranUnitedEligibleState.value
        set(value) {
            isSellersVeteranUnitedEligibleState.value = value
        }

    var infoButtonClick
        get() = infoButtonClickState.value
        set(value) {
            infoButtonClickState.value = value
        }

    var viewProposalButtonClick
        get() = viewProposalButtonClickState.value
        set(value) {
            viewProposalButtonClickState.value = value
        }


    @Composable
    override fun Content() {
        // With an empty agents list, an empty box at least 1dp tall is drawn instead of the card.
        // Setting a model that has agents later switches to the card on recomposition.
        if (model.agents.isEmpty()) {
            Box(Modifier.heightIn(min = 1.dp))
        } else {
            // Only the first argument is named; the other four are passed by position and must
            // stay in the card's parameter order.
            AgentProfileOnPdpCard(
                agentProfileData = model,
                sellersVeteransUnitedAgentsCardModel,
                isSellersVeteransUnitedEligible,
                infoButtonClick,
                viewProposalButtonClick
            )
        }
    }
}
