/*
 * Turns a seller's choice of agent into a navigation state and emits it through the shared
 * navigation holder. It also sends the Veterans United card click analytics event. Start and stop
 * calls bracket screen loading with a performance trace, identified by the same literal name in
 * both calls. Navigation builds lead and tracking data from the agent profile model and the
 * selection details. If both the listing and that data exist it routes to the modular lead form;
 * otherwise it routes to the claim-home confirmation for the suggested location.
 */
package com.belvelix.myhome.presentation.vm

import androidx.lifecycle.ViewModel
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.leadform.sellers.domain.usecase.SendSellersAnalyticsEventUseCase
import com.belvelix.leadform.sellers.veteransunited.domain.model.SellersVeteransUnitedCardClickEvent
import com.belvelix.myhome.presentation.holder.RCSAgentsNavigationStateHolder
import com.belvelix.myhome.presentation.model.ModularLeadFormParamsModel
import com.belvelix.myhome.presentation.model.states.RCSAgentsNavigationState
import com.belvelix.realtor.common.ui.components.screens.agent_profile.AgentProfileLeadAndTrackingData
import com.belvelix.realtor.common.ui.components.screens.agent_profile.xGetDynamicModules
import com.belvelix.realtor.common.ui.components.screens.agent_profile.xGetRCSAgentsClickLinkName
import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileOnPdpModel
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.belvelix.realtor_core.settings.IUserStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SellingAgentsViewModel @Inject constructor(
    private val rdcTrackerManager: RDCTrackerManager,
    private val userStore: IUserStore,
    private val savedListingsManager: SavedListingsManager,
    private val rcsAgentsNavigationStateHolder: RCSAgentsNavigationStateHolder,
    private val sendSellersAnalyticsEventUseCase: SendSellersAnalyticsEventUseCase,
) : ViewModel() {
    /**
     * The trace name is repeated literally in `stopLoadPerformanceTrace`, and the two strings must
     * stay identical to refer to the same trace.
     */
    fun startLoadPerformanceTrace() {
        rdcTrackerManager.startTrace(traceName = "RCS_AGENTS_IN_MY_HOME_LOAD_PERFORMANCE", group = DevAnalyticGroup.GENERAL)
    }

    /**
     * The agent details default to empty strings, zero and false. `suggestedLocation` is required
     * because it is the target of the fallback confirmation state.
     */
    fun navigateToLeadFormOrConfirmation(
        listingDetailModel: ListingDetailModel?,
        agentProfileOnPdpModel: AgentProfileOnPdpModel?,
        agentName: String = "",
        positionOfProposal: Int = 0,
        isFeatured: Boolean = false,
        homesSoldNearby: String = "",
        agentPhotoUrl: String = "",
        shouldIncludeLtkBranding: Boolean = false,
        isVeteransUnitedLeadForm: Boolean = false,
        suggestedLocation: LocationSuggestion,
    ) {
        // This is null whenever the profile model is null. The profile counts come from the model
        // rather than from the selection, and ids follow the order of `model.agents`.
        val agentProfileLeadAndTrackingData = agentProfileOnPdpModel?.let { model ->
            AgentProfileLeadAndTrackingData(
                agentName = agentName,
                numOfProfiles = model.numOfAgents,
                numOfFeaturedProfiles = model.numOfFeaturedAgent,
                isFeatured = isFeatured,
                positionOfProposal = positionOfProposal,
                ids = model.agents.map { it.agentId },
                homesSoldNearby = homesSoldNearby,
                agentPhotoUrl = agentPhotoUrl,
                shouldIncludeLtkBranding = shouldIncludeLtkBranding,
            )
        }
        // Example: with a listing present but a null profile model, the tracking data above is
        // null, this is null, and navigation falls through to ClaimHomeConfirmation.
        val modularLeadFormParamsModel: ModularLeadFormParamsModel? = if (listingDetailModel != null &&
            agentProfileLeadAndTrackingData != null
        ) {
            // For a Veterans United lead form, `takeIf` drops both the tracking data and the
            // profile model to null. The originId is still derived from the tracking data.
            ModularLeadFormParamsModel(
                listingDetail = listingDetailModel,
                originId = agentProfileLeadAndTrackingData.xGetRCSAgentsClickLinkName(),
                isMyHomeRcs = true,
                agentProfileLeadAndTrackingData = agentProfileLeadAndTrackingData.takeIf { isVeteransUnitedLeadForm.not() },
                agentProfileOnPdpModel = agentProfileOnPdpModel.takeIf { isVeteransUnitedLeadForm.not() },
                pageName = PageName.SELLER_LANDING,
                isSellersVeteransUnitedLeadForm = isVeteransUnitedLeadForm,
            )
        } else {
            null
        }
        // ModularLeadForm also carries the user store and saved listings manager, which the
        // confirmation state does not.
        val state = if (modularLeadFormParamsModel != null) {
            RCSAgentsNavigationState.ModularLeadForm(
                userStore = userStore,
                savedListingsManager = savedListingsManager,
                modularLeadFormParamsModel = modularLeadFormParamsModel,
            )
        } else {
            RCSAgentsNavigationState.ClaimHomeConfirmation(suggestedLocation = suggestedLocation)
        }
        rcsAgentsNavigationStateHolder.emitNavigationState(navigationState = state)
    }

    fun sendVeteransUnitedClickEvent(agentProfileOnPdpModel: AgentProfileOnPdpModel?) {
        // Nothing is sent when the model is null. Each string field is the SELLER_LANDING page
        // name followed by fixed colon-separated segments.
        agentProfileOnPdpModel?.let {
            sendSellersAnalyticsEventUseCase(
                event =
                    SellersVeteransUnitedCardClickEvent(
                        modalName = "${PageName.SELLER_LANDING}:compare_agents:upnest_agent_profiles",
                        modalTrigger = "${PageName.SELLER_LANDING}:property_search:enter_your_home_address",
                        linkName = "${PageName.SELLER_LANDING}:yes_veteran",
                        dynamicModules = agentProfileOnPdpModel.xGetDynamicModules(),
                    ),
            )
        }
    }

    fun stopLoadPerformanceTrace() {
        rdcTrackerManager.stopTrace(traceName = "RCS_AGENTS_IN_MY_HOME_LOAD_PERFORMANCE")
    }
}
