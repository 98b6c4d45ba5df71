package com.belvelix.leadform.presentation.viewmodel

import com.belvelix.realtor.common.ui.components.screens.agent_profile.AgentProfileLeadAndTrackingData
import com.belvelix.realtor_core.javalib.model.LeadFormSellBy
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams
import com.belvelix.realtor_core.network.tracking.enums.PageName

// region ---- State Input/Types ----
data class HestiaLeadStateInput(
    val fullName: String,
    val email: String,
    val phone: String?,
    val message: String,
    val originalCommentText: String,
    val movingDate: String?,
    val isVeteran: Boolean,
    val showNewVeteranCheckbox: Boolean,
    val canShowMovingDatePicker: Boolean,
    val isFlipTheMarketEnabled: Boolean,
    val originId: String?,
    val pageName: PageName?,
    val formName: String?,
    val isConsumerIntentEnabled: Boolean,
    val sellOrBuyDropdownSelectedIndex: Int,
    val lookingToSellOrBuyDropdownSelectedIndex: Int,
    val lookingToSellOrBuyDropdownVisible: Boolean,
    val sellByValues: List<LeadFormSellBy>,
    val isUpnestEligible: Boolean?,
    val isLeadFormCard: Boolean?,
    val isOffMarketLeadForm: Boolean,
    val lastSelectedIndex: Int,
    val selectedIndexInDropdownMenu: Int,
    val lexParams: LexParams?,
    val aeParams: AeParams?,
    val agentProfileLeadAndTrackingData: AgentProfileLeadAndTrackingData?,
    val messageBody: String,
)

// endregion
