/*
 * Plain value holding the four text fields of a lead submission.
 */
package com.belvelix.leadform.requesttour

data class LeadSubmissionInput(
    val name: String,
    val email: String,
    val phone: String,
    val message: String
)
