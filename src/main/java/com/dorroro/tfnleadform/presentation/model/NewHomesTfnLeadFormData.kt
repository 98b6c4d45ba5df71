/*
 * Holds one snapshot of a new-homes lead form: four user-entered fields wrapped in LeadInputField,
 * plus display-only property and sales-office text. Every field has a default, so a blank form
 * needs no arguments.
 */
package com.dorroro.tfnleadform.presentation.model

import com.melrirex.leadforms.ui.shared.domain.LeadInputField

/**
 * Fields are all val, so an edit is made with copy(), which builds a new snapshot.
 */
data class NewHomesTfnLeadFormData(
    val name: LeadInputField<String> = LeadInputField(""),
    val email: LeadInputField<String> = LeadInputField(""),
    val phone: LeadInputField<String> = LeadInputField(""),
    val message: LeadInputField<String> = LeadInputField(""),
    val propertyImageUrl: String = "",
    val propertyPrice: String = "",
    val propertyAddress: String = "",
    val salesOfficeLabel: String = "",
    val salesOfficePhone: String = "",
    val builderName: String = "",
    val propertyStatusSub: String = "",
)
