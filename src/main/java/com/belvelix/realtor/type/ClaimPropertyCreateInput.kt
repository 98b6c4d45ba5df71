/*
 * Input for claiming a property: only property_id must be given, and every other field defaults to
 * Optional.Absent, so callers set just the fields they have.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class ClaimPropertyCreateInput(
    val property_id: String,
    val rdc_visitor_id: Optional<String?> = Optional.Absent,
    val rdc_session_id: Optional<String?> = Optional.Absent,
    val adobe_visit_id: Optional<String?> = Optional.Absent,
    val page_name: Optional<String?> = Optional.Absent,
    val link_name: Optional<String?> = Optional.Absent,
    val claim_source: Optional<String?> = Optional.Absent,
    val buy_close_date: Optional<String?> = Optional.Absent,
    val is_new_notification_method: Optional<Boolean?> = Optional.Absent,
    val email_notification_type: Optional<String?> = Optional.Absent,
)
