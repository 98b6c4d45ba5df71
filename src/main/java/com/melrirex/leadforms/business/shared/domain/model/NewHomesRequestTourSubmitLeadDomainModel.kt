/*
 * Holds one new-homes tour request; time is private, so only equals, toString and copy see it.
 */
package com.melrirex.leadforms.business.shared.domain.model

data class NewHomesRequestTourSubmitLeadDomainModel(
    val name: String,
    val email: String,
    val phone: String,
    val date: String,
    private val time: String,
    val message: String
)
