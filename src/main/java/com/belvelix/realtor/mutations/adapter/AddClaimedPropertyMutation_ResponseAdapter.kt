/*
 * Converts the JSON reply of the add-claimed-property mutation into AddClaimedPropertyMutation's
 * Data, Add_claimed_property and Claimed_property values, and writes those values back out as
 * JSON. Data reads the outer field and passes the nested object to Add_claimed_property. That
 * adapter in turn passes its own nested object to Claimed_property, each step going through an
 * obj().nullable() wrapper. Each adapter keeps a RESPONSE_NAMES list whose positions must match
 * the branch numbers of its when.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.AddClaimedPropertyMutation

object AddClaimedPropertyMutation_ResponseAdapter {
  object Data : Adapter<AddClaimedPropertyMutation.Data> {
    /**
     * Fields may arrive in any order. selectName gives the field's position in RESPONSE_NAMES, and
     * any other result ends the loop. A reply with no add_claimed_property field therefore leaves
     * it null rather than failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddClaimedPropertyMutation.Data {
      var _add_claimed_property: AddClaimedPropertyMutation.Add_claimed_property? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Add_claimed_property, so the
          // inner adapter never does this itself. nullable() turns a JSON null into a Kotlin null
          // before the inner adapter runs.
          0 -> _add_claimed_property = Add_claimed_property.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddClaimedPropertyMutation.Data(
        add_claimed_property = _add_claimed_property
      )
    }

    /**
     * The field is always written, as JSON null when value.add_claimed_property is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AddClaimedPropertyMutation.Data) {
      writer.name("add_claimed_property")
      Add_claimed_property.obj().nullable().toJson(writer, customScalarAdapters, value.add_claimed_property)
    }

    /**
     * Index 0 here is the 0 branch in fromJson, so adding a name means adding a matching branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("add_claimed_property")
  }

  object Add_claimed_property : Adapter<AddClaimedPropertyMutation.Add_claimed_property> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddClaimedPropertyMutation.Add_claimed_property {
      var _success: Boolean? = null
      var _claimed_property: AddClaimedPropertyMutation.Claimed_property? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _claimed_property = Claimed_property.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // success is required, so a reply without it throws at the !!, while a missing
      // claimed_property simply stays null. For example, {"success": true, "claimed_property":
      // null} gives success true and no property.
      return AddClaimedPropertyMutation.Add_claimed_property(
        success = _success!!,
        claimed_property = _claimed_property
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AddClaimedPropertyMutation.Add_claimed_property) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)

      writer.name("claimed_property")
      Claimed_property.obj().nullable().toJson(writer, customScalarAdapters, value.claimed_property)
    }

    val RESPONSE_NAMES: List<String> = listOf("success", "claimed_property")
  }

  object Claimed_property : Adapter<AddClaimedPropertyMutation.Claimed_property> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddClaimedPropertyMutation.Claimed_property {
      var _href: String? = null
      var _property_id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _href = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _property_id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. A reply such as {"href": "x"} with no property_id fails at the
      // !! instead of producing a half-filled object.
      return AddClaimedPropertyMutation.Claimed_property(
        href = _href!!,
        property_id = _property_id!!
      )
    }

    /**
     * Fields are written in a fixed order, href then property_id, regardless of the order they
     * were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AddClaimedPropertyMutation.Claimed_property) {
      writer.name("href")
      StringAdapter.toJson(writer, customScalarAdapters, value.href)

      writer.name("property_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
    }

    val RESPONSE_NAMES: List<String> = listOf("href", "property_id")
  }
}
