/*
 * Identifies the submitting user by visitor, session and member ids and login state, each
 * defaulting to Absent.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class InquiryUserInput(
    val visitor_id: Optional<String?> = Optional.Absent,
    val session_id: Optional<String?> = Optional.Absent,
    val member_id: Optional<String?> = Optional.Absent,
    val is_logged_in: Optional<Boolean?> = Optional.Absent,
)
