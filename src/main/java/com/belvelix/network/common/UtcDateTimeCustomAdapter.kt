/*
 * Converts a GraphQL date-time custom scalar between JSON strings and java.util.Date for Apollo,
 * with DateUtils doing the work in both directions. Reading chooses a parser by string length, and
 * writing always uses the ISO 8601 UTC formatter.
 */
package com.belvelix.network.common

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor_core.utils.DateUtils
import java.util.Date

object UtcDateTimeCustomAdapter : Adapter<Date?> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Date? {
        // Because of the non-null assertion, a JSON null at this position throws instead of
        // yielding null.
        val utcDateString = reader.nextString()!!
        // A 10-character value is a date without a time part (yyyy-MM-dd)
        return if (utcDateString.length == 10) {
            DateUtils.StringToDate.parseYearMonthDayOnlyDateStr(utcDateString)
        } else {
            // Any other length is parsed as a full UTC timestamp.
            DateUtils.StringToDate.parseUtcTimeZoneDateStr(utcDateString)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Date?,
    ) {
        val utcDateString = DateUtils.DateToString.getIso8601UtcTimezoneDateStr(value)
        writer.value(utcDateString)
    }
}
