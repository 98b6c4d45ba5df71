/*
 * Describes a phone call as input; each field defaults to Optional.Absent, which Apollo keeps
 * distinct from an explicit Optional.Present(null).
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional
import java.util.Date

data class CallData(
    val time_of_call: Optional<Date?> = Optional.Absent,
    val receiver_phone: Optional<String?> = Optional.Absent,
    val advertiser_id: Optional<String?> = Optional.Absent,
    val advertiser_type: Optional<CONSUMER_ADVERTISER_TYPE?> = Optional.Absent,
)
