/*
 * Carries the name, email, phone and message of a submitted lead.
 */
package com.dorroro.toll_free_number.domain.model

data class NewHomesTollFreeNumberSubmitLeadData(
    val name: String,
    val email: String,
    val phone: String,
    val message: String
)
