/*
 * Reads and writes the response of the identity-graph mobile visitor mutation, whose only field is
 * the nullable boolean identity_graph_mobile_visitor_add. If the JSON leaves that field out, the
 * value stays null, so null carries a different meaning from false.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.mutations.IdentityGraphMobileVisitorAddMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object IdentityGraphMobileVisitorAddMutation_ResponseAdapter {
  object Data : Adapter<IdentityGraphMobileVisitorAddMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("identity_graph_mobile_visitor_add")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdentityGraphMobileVisitorAddMutation.Data {
      var identity_graph_mobile_visitor_add: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter accepts true, false or a JSON null. The loop keeps calling
          // selectName until no listed name is left.
          0 -> identity_graph_mobile_visitor_add = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return IdentityGraphMobileVisitorAddMutation.Data(
        identity_graph_mobile_visitor_add = identity_graph_mobile_visitor_add
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdentityGraphMobileVisitorAddMutation.Data) {
      writer.name("identity_graph_mobile_visitor_add")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.identity_graph_mobile_visitor_add)
    }
  }
}
