/*
 * Carries a tour time as an optional Date plus enum and value strings, each omittable.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional
import java.util.Date

data class InquiryTourDateTimeInput(
    val datetime: Optional<Date?> = Optional.Absent,
    val enum: Optional<String?> = Optional.Absent,
    val `value`: Optional<String?> = Optional.Absent,
)
