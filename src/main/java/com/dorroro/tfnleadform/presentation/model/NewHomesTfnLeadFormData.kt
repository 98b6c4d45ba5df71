package com.dorroro.tfnleadform.presentation.model

import com.melrirex.leadforms.ui.shared.domain.LeadInputField

/**
 * Every field defaults to empty, so NewHomesTfnLeadFormData() is a blank form; changes go through
 * copy() since all properties are val.
 */
data class NewHomesTfnLeadFormData(
    val name: LeadInputField = LeadInputField(""),
    val email: LeadInputField = LeadInputField(""),
    val phone: LeadInputField = LeadInputField(""),
    val message: LeadInputField = LeadInputField(""),
    val propertyImageUrl: String = "",
    val propertyPrice: String = "",
    val propertyAddress: String = "",
    val salesOfficeLabel: String = "",
    val salesOfficePhone: String = "",
    val builderName: String = "",
    val propertyStatusSub: String = "",
)
