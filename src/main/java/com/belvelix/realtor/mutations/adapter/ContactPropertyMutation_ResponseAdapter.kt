/*
 * Reads and writes the JSON reply of the contact-property mutation. The reply is held as
 * ContactPropertyMutation's Data, Contacted_property_create, Home, Flags and Source values, nested
 * in that order. Each adapter reads its fields into local variables with a selectName loop and
 * then builds its value. Nested objects are passed down through obj().nullable() wrappers.
 * contacted_dates is read with the Date adapter registered in customScalarAdapters, so the same
 * customScalarAdapters must be supplied for both reading and writing.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.ContactPropertyMutation
import com.belvelix.realtor.type.DateTime
import java.util.Date

object ContactPropertyMutation_ResponseAdapter {
  object Data : Adapter<ContactPropertyMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ContactPropertyMutation.Data {
      var _contacted_property_create: ContactPropertyMutation.Contacted_property_create? = null
      // selectName maps the field to its position in RESPONSE_NAMES, and any other result stops
      // reading this object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              _contacted_property_create = Contacted_property_create.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ContactPropertyMutation.Data(
        contacted_property_create = _contacted_property_create
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContactPropertyMutation.Data) {
      writer.name("contacted_property_create")
      Contacted_property_create.obj().nullable().toJson(writer, customScalarAdapters, value.contacted_property_create)
    }

    val RESPONSE_NAMES: List<String> = listOf("contacted_property_create")
  }

  object Contacted_property_create : Adapter<ContactPropertyMutation.Contacted_property_create> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ContactPropertyMutation.Contacted_property_create {
      var _property_id: String? = null
      // Stays null until the contacted_dates field is read. The !! when building the result makes
      // that field required.
      var _contacted_dates: List<Date>? = null
      var _home: ContactPropertyMutation.Home? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter rejects a JSON null, so property_id must be present and non-null.
          0 -> _property_id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The element adapter comes from customScalarAdapters under DateTime.type, which must
          // map that scalar to Date.
          1 ->
              _contacted_dates =
              customScalarAdapters.responseAdapterFor<Date>(DateTime.type).list().fromJson(reader, customScalarAdapters)
          // home is optional: a JSON null or an absent field both leave _home null.
          2 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // property_id and contacted_dates are required and throw at !! when missing. An empty array
      // [] for contacted_dates is accepted and gives an empty list. For example, {"property_id":
      // "p", "contacted_dates": []} yields an empty date list and a null home.
      return ContactPropertyMutation.Contacted_property_create(
        property_id = _property_id!!,
        contacted_dates = _contacted_dates!!,
        home = _home
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContactPropertyMutation.Contacted_property_create) {
      writer.name("property_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.property_id)

      writer.name("contacted_dates")
      // Writing uses the same customScalarAdapters lookup as reading, so each Date is written back
      // in whatever form that adapter produces.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).list().toJson(writer, customScalarAdapters, value.contacted_dates)

      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    /**
     * The positions here correspond to branches 0, 1 and 2 in fromJson, so the two must be changed
     * together.
     */
    val RESPONSE_NAMES: List<String> = listOf("property_id", "contacted_dates", "home")
  }

  object Home : Adapter<ContactPropertyMutation.Home> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ContactPropertyMutation.Home {
      var _listing_id: String? = null
      var _plan_id: String? = null
      var _flags: ContactPropertyMutation.Flags? = null
      var _source: ContactPropertyMutation.Source? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Every Home field is optional, so {} yields a Home with all four members null.
          0 -> _listing_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _plan_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _flags = Flags.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _source = Source.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is required, so no !! appears here. flags and source are null when their objects
      // are absent.
      return ContactPropertyMutation.Home(
        listing_id = _listing_id,
        plan_id = _plan_id,
        flags = _flags,
        source = _source
      )
    }

    /**
     * All four fields are always written, nulls included, in the order listed in RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContactPropertyMutation.Home) {
      writer.name("listing_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.listing_id)

      writer.name("plan_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.plan_id)

      writer.name("flags")
      Flags.obj().nullable().toJson(writer, customScalarAdapters, value.flags)

      writer.name("source")
      Source.obj().nullable().toJson(writer, customScalarAdapters, value.source)
    }

    val RESPONSE_NAMES: List<String> = listOf("listing_id", "plan_id", "flags", "source")
  }

  object Flags : Adapter<ContactPropertyMutation.Flags> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ContactPropertyMutation.Flags {
      var _is_plan: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter keeps three states: true, false, or null when the reply sends
          // null or omits is_plan.
          0 -> _is_plan = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ContactPropertyMutation.Flags(
        is_plan = _is_plan
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContactPropertyMutation.Flags) {
      writer.name("is_plan")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_plan)
    }

    val RESPONSE_NAMES: List<String> = listOf("is_plan")
  }

  object Source : Adapter<ContactPropertyMutation.Source> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ContactPropertyMutation.Source {
      var _spec_id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // spec_id accepts a JSON null, so {"spec_id": null} gives a Source whose spec_id is
          // null.
          0 -> _spec_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ContactPropertyMutation.Source(
        spec_id = _spec_id
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContactPropertyMutation.Source) {
      writer.name("spec_id")
      // Writes spec_id as a string, or as a JSON null when it is null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.spec_id)
    }

    val RESPONSE_NAMES: List<String> = listOf("spec_id")
  }
}
