/*
 * Writes a ConsentDataInput as key/value pairs for a GraphQL request and refuses to read one.
 * tcpa_language is always written. Each other key appears only when its field is Optional.Present,
 * so Absent omits the key and Present(null) sends an explicit null.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.ConsentDataInput

object ConsentDataInput_InputAdapter : Adapter<ConsentDataInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConsentDataInput {
    // Input objects are only sent, never decoded, so reading one fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ConsentDataInput) {
    writer.name("tcpa_language")
    StringAdapter.toJson(writer, customScalarAdapters, value.tcpa_language)

    if (value.jornaya_id is Optional.Present) {
      writer.name("jornaya_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.jornaya_id)
    }

    if (value.trusted_form_cert_url is Optional.Present) {
      writer.name("trusted_form_cert_url")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.trusted_form_cert_url)
    }

    if (value.consenting_parties is Optional.Present) {
      writer.name("consenting_parties")
      // present() unwraps the Optional, nullable() allows a null list, list() writes an array, and
      // obj() writes each non-null element as its own object.
      ConsentPartyDataInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.consenting_parties)
    }
  }
}
