/*
 * Plain string values of a lead, without the form's field wrappers.
 */
package com.dorroro.self_guided_tour.domain.model

data class NewHomesSelfGuidedTourSubmitLeadData(
    val name: String,
    val email: String,
    val phone: String,
    val message: String,
)
