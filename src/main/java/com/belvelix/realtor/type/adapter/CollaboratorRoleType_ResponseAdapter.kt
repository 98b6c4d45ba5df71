/*
 * Maps the CollaboratorRoleType enum to and from its JSON string form: fromJson reads one string
 * and converts it with safeValueOf, and toJson writes rawValue back.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.CollaboratorRoleType

object CollaboratorRoleType_ResponseAdapter : Adapter<CollaboratorRoleType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollaboratorRoleType {
    // The !! assertion rejects a JSON null, so null handling must come from a nullable() wrapper
    // around this adapter.
    val __typename = reader.nextString()!!
    return CollaboratorRoleType.safeValueOf(__typename)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CollaboratorRoleType
  ) {
    writer.value(value.rawValue)
  }
}
