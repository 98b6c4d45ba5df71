/*
 * Holds the contact details and message a lead entered; every field may be null.
 */
package com.belvelix.leadform.forsalejepsen.data.model

data class LeadFormDataModel(
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val message: LeadFormMessageModel?,
    val isMilitaryAgent: Boolean?
)
