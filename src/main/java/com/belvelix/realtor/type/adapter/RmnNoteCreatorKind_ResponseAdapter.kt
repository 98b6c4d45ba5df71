/*
 * Converts RmnNoteCreatorKind to and from its JSON string form: the raw string read from JSON is
 * passed to safeValueOf, and writing emits the value's rawValue.
 */
package com.belvelix.realtor.type.adapter

import com.belvelix.realtor.type.RmnNoteCreatorKind

object RmnNoteCreatorKind_ResponseAdapter : com.apollographql.apollo3.api.Adapter<RmnNoteCreatorKind> {
  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): RmnNoteCreatorKind {
    // A JSON null here makes the !! throw a NullPointerException.
    return RmnNoteCreatorKind.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: RmnNoteCreatorKind) {
    writer.value(value.rawValue)
  }
}
