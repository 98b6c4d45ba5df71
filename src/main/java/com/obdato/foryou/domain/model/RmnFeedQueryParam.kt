/*
 * Carries the visitor, member, location and refresh inputs for one feed request; lastVisitedDate
 * may be null, and limit defaults to three.
 */
package com.obdato.foryou.domain.model

import java.util.Date

data class RmnFeedQueryParam(
    val visitorId: String,
    val memberId: String,
    val lastVisitedDate: Date?,
    val city: String,
    val county: String,
    val stateCode: String,
    val forceRefresh: Boolean,
    val rmnAgentConnectionId: String,
    val limit: Int = 3
)
