/*
 * Converts GraphQL date-time scalars to and from java.util.Date for Apollo. Decoding returns null
 * for a null raw value and picks a parser by string length, while encoding writes an ISO-8601 UTC
 * string through DateUtils.
 */
package com.belvelix.graphql

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import com.belvelix.realtor_core.utils.DateUtils

import java.util.Date

object UtcDateTimeCustomAdapter : CustomTypeAdapter<Date?> {
    override fun decode(value: CustomTypeValue<*>): Date? {
        // A raw value that is present but not a String fails the cast with ClassCastException
        // instead of returning null.
        val dateStr = value.value as String? ?: return null
        // A 10-character value is a date only (year-month-day), anything else a full UTC timestamp
        return if (dateStr.length == 10) {
            DateUtils.StringToDate.parseYearMonthDayOnlyDateStr(dateStr)
        } else
            DateUtils.StringToDate.parseUtcTimeZoneDateStr(dateStr)
    }

    override fun encode(value: Date?): CustomTypeValue<*> {
        val dateStr = DateUtils.DateToString.getIso8601UtcTimezoneDateStr(value)
        return CustomTypeValue.fromRawValue(dateStr)
    }
}
