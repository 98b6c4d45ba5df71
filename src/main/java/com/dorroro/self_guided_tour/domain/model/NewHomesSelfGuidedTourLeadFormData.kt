/*
 * Holds the lead form's state, with each text field wrapped in LeadInputField and starting empty.
 */
package com.dorroro.self_guided_tour.domain.model

import com.dorroro.self_guided_tour.presentation.ui.screen.NewHomesSelfGuidedTourPartnerInfo
import com.melrirex.leadforms.ui.shared.domain.LeadInputField

/**
 * With no arguments this gives an empty form with UTOUR as partner; since every property is val,
 * updates go through copy().
 */
data class NewHomesSelfGuidedTourLeadFormData(
    val name: LeadInputField<String> = LeadInputField(""),
    val email: LeadInputField<String> = LeadInputField(""),
    val phone: LeadInputField<String> = LeadInputField(""),
    val message: LeadInputField<String> = LeadInputField(""),
    val partnerInfo: NewHomesSelfGuidedTourPartnerInfo = NewHomesSelfGuidedTourPartnerInfo.UTOUR,
    val listingAddress: String = "",
    val tourUrl: String = "",
)
