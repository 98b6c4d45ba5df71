/*
 * Reads PasswordRequestType from a JSON string with safeValueOf and writes it back as rawValue;
 * both directions hinge on those two matching for every constant.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.PasswordRequestType

public object PasswordRequestType_ResponseAdapter : Adapter<PasswordRequestType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PasswordRequestType {
    // The !! makes a null string from the reader throw NullPointerException rather than reach
    // safeValueOf.
    val `value` = reader.nextString()!!
    return PasswordRequestType.safeValueOf(`value`)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PasswordRequestType,
  ) {
    writer.value(value.rawValue)
  }
}
