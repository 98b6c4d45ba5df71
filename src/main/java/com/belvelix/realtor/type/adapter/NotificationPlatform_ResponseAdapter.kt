/*
 * Converts NotificationPlatform to and from its JSON string: toJson writes rawValue and fromJson
 * passes the read string to safeValueOf, so values round-trip only while the two agree.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.NotificationPlatform

public object NotificationPlatform_ResponseAdapter : Adapter<NotificationPlatform> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NotificationPlatform {
    // The !! turns a null result from nextString() into a NullPointerException instead of passing
    // null to safeValueOf.
    val `value` = reader.nextString()!!
    return NotificationPlatform.safeValueOf(`value`)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NotificationPlatform,
  ) {
    writer.value(value.rawValue)
  }
}
