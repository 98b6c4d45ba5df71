/*
 * Serializable record of one recent search; first_ran is the only non-nullable field.
 */
package com.belvelix.leadform.util.leadSubmissionInputs

import java.io.Serializable

data class LeadRecentSearch(
    val last_ran: String?,
    val first_ran: String,
    val items_viewed: Long?,
    val resource_type: String?,
    val query: LeadRecentSearchQuery?,
):  Serializable
