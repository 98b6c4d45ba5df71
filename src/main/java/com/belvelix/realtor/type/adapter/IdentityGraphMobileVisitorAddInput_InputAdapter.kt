/*
 * Serializes an IdentityGraphMobileVisitorAddInput as its single required client_visitor_id
 * string; reading one back throws IllegalStateException.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.IdentityGraphMobileVisitorAddInput

/**
 * Writes a IdentityGraphMobileVisitorAddInput input object; absent optional fields are left out.
 */
object IdentityGraphMobileVisitorAddInput_InputAdapter : Adapter<IdentityGraphMobileVisitorAddInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdentityGraphMobileVisitorAddInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * client_visitor_id is written on every call through StringAdapter, so it must be a non-null
   * String. Only the name/value pair is written; the caller adds the braces.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: IdentityGraphMobileVisitorAddInput) {
    writer.name("client_visitor_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.client_visitor_id)
  }
}
