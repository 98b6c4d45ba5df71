/*
 * Maps CreditRange to and from a JSON string: fromJson passes the string to
 * CreditRange.safeValueOf, and toJson writes the value's rawValue.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.CreditRange

object CreditRange_ResponseAdapter : Adapter<CreditRange> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreditRange {
    // A null result fails here through !!, so a nullable field needs nullable() around this
    // adapter.
    val rawValue = reader.nextString()!!
    return CreditRange.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreditRange) {
    writer.value(value.rawValue)
  }
}
