/*
 * Converts the JSON response of the consenting-parties query into GetConsentingPartiesQuery's
 * nested classes and back. Data reads the single top-level field and hands its object to
 * Get_consenting_parties, which hands each element of its list to Consenting_party, so parsing
 * goes down one object level per adapter. Each fromJson loops over selectName to fill local
 * nullable variables, then builds the result, forcing required fields with !!. Each toJson writes
 * the same keys in the fixed order of its RESPONSE_NAMES, and opening and closing the surrounding
 * object is left to the caller.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetConsentingPartiesQuery

object GetConsentingPartiesQuery_ResponseAdapter {

  /**
   * Root adapter. Its one field may be null, and in that case Data holds null and
   * Get_consenting_parties is never called.
   */
  object Data : Adapter<GetConsentingPartiesQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetConsentingPartiesQuery.Data {
      // Stays null when the key is absent or its value is JSON null, so both inputs give the same
      // Data.
      var _get_consenting_parties: GetConsentingPartiesQuery.Get_consenting_parties? = null
      while(true) {
        // selectName gives the position of the next key in RESPONSE_NAMES. Any other result ends
        // the loop, so the numbered branches must match the list order.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() lets the nested adapter read the inner object's fields, and nullable() turns a
          // JSON null into null without calling Get_consenting_parties.
          0 -> _get_consenting_parties = Get_consenting_parties.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetConsentingPartiesQuery.Data(
        get_consenting_parties = _get_consenting_parties
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetConsentingPartiesQuery.Data
    ) {
      // Each value is preceded by its key, inside an object the caller has already opened.
      writer.name("get_consenting_parties")
      Get_consenting_parties.obj().nullable().toJson(writer, customScalarAdapters,
          value.get_consenting_parties)
    }

    val RESPONSE_NAMES: List<String> = listOf("get_consenting_parties")
  }

  object Get_consenting_parties : Adapter<GetConsentingPartiesQuery.Get_consenting_parties> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetConsentingPartiesQuery.Get_consenting_parties {
      // All three start null so a key missing from the JSON can be detected after the loop.
      var _suggestion_id: String? = null
      var _product: String? = null
      var _consenting_parties: List<GetConsentingPartiesQuery.Consenting_party>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _suggestion_id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _product = StringAdapter.fromJson(reader, customScalarAdapters)
          // The list itself may be null, but its elements are read with obj() and no nullable(),
          // so each one must be an object.
          2 -> _consenting_parties =
              Consenting_party.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // !! throws NullPointerException when suggestion_id or product never appeared. For example,
      // {"product":"x"} gets here with _suggestion_id still null and fails, while a missing
      // consenting_parties just yields null.
      return GetConsentingPartiesQuery.Get_consenting_parties(
        suggestion_id = _suggestion_id!!,
        product = _product!!,
        consenting_parties = _consenting_parties
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetConsentingPartiesQuery.Get_consenting_parties
    ) {
      writer.name("suggestion_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.suggestion_id)
      writer.name("product")
      StringAdapter.toJson(writer, customScalarAdapters, value.product)
      writer.name("consenting_parties")
      // A null list is written as JSON null, so the key is always present in the output.
      Consenting_party.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.consenting_parties)
    }

    /**
     * This order sets the indexes 0..2 used in fromJson, and reordering it without renumbering the
     * branches would put values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("suggestion_id", "product",
        "consenting_parties")
  }

  object Consenting_party : Adapter<GetConsentingPartiesQuery.Consenting_party> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetConsentingPartiesQuery.Consenting_party {
      // Only party_id and party_full_name are required, and the other three stay null when absent.
      var _party_name: String? = null
      var _party_image: String? = null
      var _party_id: String? = null
      var _party_full_name: String? = null
      var _party_affiliation: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _party_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _party_image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _party_id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _party_full_name = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _party_affiliation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"party_id":"p1","party_full_name":"Ann Lee"} this returns party_name, party_image and
      // party_affiliation as null. Dropping party_id makes the !! throw.
      return GetConsentingPartiesQuery.Consenting_party(
        party_name = _party_name,
        party_image = _party_image,
        party_id = _party_id!!,
        party_full_name = _party_full_name!!,
        party_affiliation = _party_affiliation
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetConsentingPartiesQuery.Consenting_party
    ) {
      // All five keys are written even when their value is null, in the same order as
      // RESPONSE_NAMES.
      writer.name("party_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.party_name)
      writer.name("party_image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.party_image)
      writer.name("party_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.party_id)
      writer.name("party_full_name")
      StringAdapter.toJson(writer, customScalarAdapters, value.party_full_name)
      writer.name("party_affiliation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.party_affiliation)
    }

    val RESPONSE_NAMES: List<String> = listOf("party_name", "party_image", "party_id",
        "party_full_name", "party_affiliation")
  }
}
