/*
 * Serializes a SearchPromotionInput into the fields of a JSON object and refuses to read one back.
 * Each of the four properties is an Apollo Optional: an Absent value writes nothing at all, while
 * a Present value writes its key followed by the wrapped value, which may be an explicit null. The
 * method writes only name/value pairs, so the caller must already have opened the enclosing
 * object, the same way obj() does here for the nested promoted property adapter.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.SearchPromotionInput

public object SearchPromotionInput_InputAdapter : Adapter<SearchPromotionInput> {
  /**
   * Input objects only go from client to server, so any attempt to read this type from a response
   * fails with IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchPromotionInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchPromotionInput,
  ) {
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.name as Optional.Present)
    }
    // The list may be null and so may each string inside it: Present(null) writes "names":null,
    // and Present(listOf("a", null)) writes "names":["a",null].
    if (value.names is Optional.Present) {
      writer.name("names")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.names as Optional.Present)
    }
    if (value.slots is Optional.Present) {
      writer.name("slots")
      NullableIntAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.slots as Optional.Present)
    }
    if (value.promoted_properties is Optional.Present) {
      writer.name("promoted_properties")
      // Adapters wrap from the inside out: nullable objects, inside non-null inner lists, inside a
      // nullable outer list. So Present(listOf(listOf(p, null), emptyList())) writes
      // [[{...},null],[]], and obj() opens and closes an object around each p.
      SearchPromotedPropertyInput_InputAdapter.obj().nullable().list().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.promoted_properties as Optional.Present)
    }
  }
}
