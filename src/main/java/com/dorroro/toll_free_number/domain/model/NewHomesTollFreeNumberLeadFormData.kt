/*
 * Holds the four lead form inputs, each starting as an empty LeadInputField, and the listing
 * details shown beside them, each defaulting to an empty string.
 */
package com.dorroro.toll_free_number.domain.model

import com.melrirex.leadforms.ui.shared.domain.LeadInputField

data class NewHomesTollFreeNumberLeadFormData(
    val name: LeadInputField<String> = LeadInputField(""),
    val email: LeadInputField<String> = LeadInputField(""),
    val phone: LeadInputField<String> = LeadInputField(""),
    val message: LeadInputField<String> = LeadInputField(""),

    val heroImageUrl: String = "",
    val price: String = "",
    val address: String = "",
    val salesOfficePhone: String = "",
    val listingAddress: String = "",
    val propertyStatusSub: String = ""
)
