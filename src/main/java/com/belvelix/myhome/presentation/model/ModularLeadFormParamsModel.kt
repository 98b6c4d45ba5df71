/*
 * Bundles the inputs for a lead form into one immutable value, combining a listing, agent-profile
 * data, URL parameter objects and a tracking page name.
 */
package com.belvelix.myhome.presentation.model

import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.realtor.common.ui.components.screens.agent_profile.AgentProfileLeadAndTrackingData
import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileOnPdpModel
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams
import com.belvelix.realtor_core.network.tracking.enums.PageName

/**
 * Only listingDetail, originId, isMyHomeRcs, agentProfileLeadAndTrackingData,
 * agentProfileOnPdpModel, pageName and isSellersVeteransUnitedLeadForm must be passed; the rest
 * default to null, false or the form name "secondary".
 */
data class ModularLeadFormParamsModel (
    val listingDetail: ListingDetailModel?,
    val originId: String,
    val lexParams: LexParams? = null,
    val aeParams: AeParams? = null,
    val floorPlanId: String? = null,
    val isMyHomeRcs: Boolean,
    val agentProfileLeadAndTrackingData: AgentProfileLeadAndTrackingData?,
    val applyForBuilderPromotion: Boolean = false,
    val agentProfileOnPdpModel: AgentProfileOnPdpModel?,
    val pageName: PageName,
    val formName: String = "secondary",
    val isSellersVeteransUnitedLeadForm: Boolean
)
