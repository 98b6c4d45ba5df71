/*
 * Maps OwnershipExpenseType to a JSON string through rawValue and back through safeValueOf, so a
 * value survives a round trip only while those two stay consistent.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.OwnershipExpenseType

public object OwnershipExpenseType_ResponseAdapter : Adapter<OwnershipExpenseType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OwnershipExpenseType {
    // A null from nextString() fails here via !! before safeValueOf is ever reached.
    val `value` = reader.nextString()!!
    return OwnershipExpenseType.safeValueOf(`value`)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OwnershipExpenseType,
  ) {
    writer.value(value.rawValue)
  }
}
