/*
 * Converts the hide-listing mutation's JSON response into HideListingMutation.Data and back. Data
 * reads only hidden_property_create and passes that object to Hidden_property_create, which fills
 * property_id, status and created_date using string, enum and custom-scalar adapters. Every local
 * starts as null, so a field missing from the JSON stays null. Both writers emit every field,
 * nulls included, in a fixed order.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.HideListingMutation
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.HiddenPropertyStatus
import com.belvelix.realtor.type.adapter.HiddenPropertyStatus_ResponseAdapter
import java.util.Date

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object HideListingMutation_ResponseAdapter {
  object Data : Adapter<HideListingMutation.Data> {
    /**
     * A name's position in this list is the number selectName returns, so the list must stay in
     * step with the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("hidden_property_create")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HideListingMutation.Data {
      var hidden_property_create: HideListingMutation.Hidden_property_create? = null
      while (true) {
        // The loop runs until selectName returns a number with no branch; a field that appears
        // twice overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter in the begin and end of a JSON object, and nullable()
          // reads a JSON null as a Kotlin null instead of an object.
          0 -> hidden_property_create = Hidden_property_create.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return HideListingMutation.Data(
        hidden_property_create = hidden_property_create
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HideListingMutation.Data) {
      writer.name("hidden_property_create")
      Hidden_property_create.obj().nullable().toJson(writer, customScalarAdapters, value.hidden_property_create)
    }
  }

  object Hidden_property_create : Adapter<HideListingMutation.Hidden_property_create> {
    val RESPONSE_NAMES: List<String> = listOf("property_id", "status", "created_date")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HideListingMutation.Hidden_property_create {
      var property_id: String? = null
      var status: HiddenPropertyStatus? = null
      var created_date: Date? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> property_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = HiddenPropertyStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // DateTime is a custom scalar, so its Date adapter is looked up in the
          // CustomScalarAdapters passed in, and the client must register one there.
          2 -> created_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return HideListingMutation.Hidden_property_create(
        property_id = property_id,
        status = status,
        created_date = created_date
      )
    }

    /**
     * The fields are written in the same order as RESPONSE_NAMES, so fromJson can read the output
     * back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HideListingMutation.Hidden_property_create) {
      writer.name("property_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.property_id)
      writer.name("status")
      HiddenPropertyStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("created_date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.created_date)
    }
  }
}
