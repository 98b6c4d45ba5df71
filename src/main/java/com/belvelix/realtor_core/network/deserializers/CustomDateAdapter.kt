package com.belvelix.realtor_core.network.deserializers

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.belvelix.realtor_core.utils.DateUtils
import java.util.Date

/**
 * Gson adapter for Date: reads the server's timestamps through DateUtils (a number is read as
 * epoch milliseconds, null or unparsable text as null) and writes ISO 8601 in UTC.
 */
class CustomDateAdapter : TypeAdapter<Date?>() {

    override fun write(out: JsonWriter, value: Date?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(DateUtils.DateToString.getIso8601UtcTimezoneDateStr(value))
        }
    }

    override fun read(reader: JsonReader): Date? {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            JsonToken.NUMBER -> Date(reader.nextLong())
            else -> {
                val text = reader.nextString()
                if (text.length == 10) {
                    DateUtils.StringToDate.parseYearMonthDayOnlyDateStr(text)
                } else {
                    DateUtils.StringToDate.parseUtcTimeZoneDateStr(text)
                }
            }
        }
    }
}
