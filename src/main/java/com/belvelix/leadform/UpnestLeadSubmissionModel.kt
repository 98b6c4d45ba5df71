/*
 * Holds the inputs for an Upnest lead submission: listing repository, web view base URL and URI
 * builder, lead form card, seller intent, eligibility flag, optional agent profile, checkbox
 * models and a nullable veterans checkbox state.
 */
package com.belvelix.leadform

import android.net.Uri
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.leadform.presentation.ui.view.LeadFormCard
import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileOnPdpModel
import com.belvelix.realtor.common.ui.components.uimodels.LeadFormCheckBoxUiModel
import com.belvelix.realtor_core.javalib.model.domain.enums.SellerIntentType

/**
 * As a data class, its equality, hashCode and copy all cover these nine properties.
 */
data class UpnestLeadSubmissionModel(
    val listingDetailRepository: ListingDetailRepository,
    val upnestWebViewBaseUrl: String,
    val uriBuilder: Uri.Builder,
    val leadFormCard: LeadFormCard,
    val sellerIntentType: SellerIntentType,
    val isUpnestEligible: Boolean,
    val agentProfileOnPdpModel: AgentProfileOnPdpModel?,
    val leadFormCheckBoxUiModelList: List<LeadFormCheckBoxUiModel>,
    val isVeteransUnitedCheckBoxChecked: Boolean?,
)
