/*
 * Converts the JSON response of the surroundings-card query into the GetSurroundingsCardDataQuery
 * model classes and back again. Each nested JSON object has its own adapter, and a parent reaches
 * its children through obj(), nullable() and list() wrappers, so reading runs Data, then Home,
 * then Local, then Flood and Noise, then Insurance_rate and Noise_category. Every fromJson walks
 * the object's keys with selectName against its RESPONSE_NAMES, keeps each value in a local
 * variable and builds the model once the loop ends. Every toJson writes the same keys in
 * RESPONSE_NAMES order. The adapters hold no state beyond their constant name lists.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetSurroundingsCardDataQuery

object GetSurroundingsCardDataQuery_ResponseAdapter {

  object Data : Adapter<GetSurroundingsCardDataQuery.Data> {
   /**
    * The position of each name is the index that selectName returns and the when branches match
    * on, so reordering this list without reordering the branches would put values into the wrong
    * fields.
    */
   val RESPONSE_NAMES: List<String> = listOf("home")
     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSurroundingsCardDataQuery.Data {
      // Starts as null, so a key missing from the JSON leaves home null; if the key appears twice,
      // the later value overwrites the earlier one.
      var _home: GetSurroundingsCardDataQuery.Home? = null
      while (true) {
        // selectName gives the position of the current key in RESPONSE_NAMES; any other result
        // hits the else branch and ends the loop, after which the model is built from whatever was
        // collected.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the nested object through the Home adapter, and nullable() lets a JSON
          // null through as a null home instead of parsing it as an object.
          0 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSurroundingsCardDataQuery.Data(
        home = _home
      )
    }

    /**
     * Writes only the name/value pairs and no braces; the object itself is opened and closed by
     * the obj() wrapper that callers in this file use.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSurroundingsCardDataQuery.Data) {
      // The key is written even when value.home is null, so the output carries "home": null rather
      // than leaving the key out.
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }
  }

  object Home : Adapter<GetSurroundingsCardDataQuery.Home> {
   val RESPONSE_NAMES: List<String> = listOf("local")
     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSurroundingsCardDataQuery.Home {
      var _local: GetSurroundingsCardDataQuery.Local? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _local = Local.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSurroundingsCardDataQuery.Home(
        local = _local
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSurroundingsCardDataQuery.Home) {
      writer.name("local")
      Local.obj().nullable().toJson(writer, customScalarAdapters, value.local)
    }
  }

  object Local : Adapter<GetSurroundingsCardDataQuery.Local> {
   /**
    * Index 0 maps to flood and index 1 to noise in the branches below; the two keys may arrive in
    * either order.
    */
   val RESPONSE_NAMES: List<String> = listOf("flood", "noise")
     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSurroundingsCardDataQuery.Local {
      var _flood: GetSurroundingsCardDataQuery.Flood? = null
      var _noise: GetSurroundingsCardDataQuery.Noise? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _flood = Flood.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _noise = Noise.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSurroundingsCardDataQuery.Local(
        flood = _flood,
        noise = _noise
      )
    }

    /**
     * Writes flood before noise, matching RESPONSE_NAMES, and both keys appear even when their
     * values are null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSurroundingsCardDataQuery.Local) {
      writer.name("flood")
      Flood.obj().nullable().toJson(writer, customScalarAdapters, value.flood)
      writer.name("noise")
      Noise.obj().nullable().toJson(writer, customScalarAdapters, value.noise)
    }
  }

  object Flood : Adapter<GetSurroundingsCardDataQuery.Flood> {
   /**
    * Eight names, indexed 0 through 7 to match the branches below; for example "fema_zone" is
    * index 5 and "insurance_rates" is index 7.
    */
   val RESPONSE_NAMES: List<String> = listOf("fsid", "flood_factor_score", "flood_factor_severity", "flood_trend_paragraph", "firststreet_url", "fema_zone", "flood_insurance_text", "insurance_rates")
     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSurroundingsCardDataQuery.Flood {
      var fsid: String? = null
      var flood_factor_score: Int? = null
      var flood_factor_severity: String? = null
      var flood_trend_paragraph: String? = null
      var firststreet_url: String? = null
      // Both the list and its entries are nullable; a null entry inside a non-null list is dropped,
      // as the model holds none.
      var fema_zone: List<String?>? = null
      var flood_insurance_text: String? = null
      // Both the list and its entries are nullable, and unlike fema_zone the null entries are
      // passed to the model unchanged.
      var insurance_rates: List<GetSurroundingsCardDataQuery.Insurance_rate?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fsid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> flood_factor_score = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> flood_factor_severity = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> flood_trend_paragraph = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> firststreet_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON array such as ["X", null] is read here as a two-entry list, and filterNotNull
          // later reduces it to ["X"]; a JSON null for the whole key leaves fema_zone null.
          5 -> fema_zone = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          6 -> flood_insurance_text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Wrappers apply from the inside out: obj() reads one rate object, nullable() allows a
          // null entry, list() reads the array and the last nullable() allows a null array, so
          // [null, {...}] becomes a two-entry list whose first entry is null.
          7 -> insurance_rates = Insurance_rate.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSurroundingsCardDataQuery.Flood(
        fsid = fsid,
        flood_factor_score = flood_factor_score,
        flood_factor_severity = flood_factor_severity,
        flood_trend_paragraph = flood_trend_paragraph,
        firststreet_url = firststreet_url,
        fema_zone = fema_zone?.filterNotNull(),
        flood_insurance_text = flood_insurance_text,
        insurance_rates = insurance_rates
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSurroundingsCardDataQuery.Flood) {
      writer.name("fsid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fsid)
      writer.name("flood_factor_score")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.flood_factor_score)
      writer.name("flood_factor_severity")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.flood_factor_severity)
      writer.name("flood_trend_paragraph")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.flood_trend_paragraph)
      writer.name("firststreet_url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firststreet_url)
      writer.name("fema_zone")
      // Writes whatever list the model holds; a model built by fromJson above never carries null
      // entries here, because they were filtered out during reading.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.fema_zone)
      writer.name("flood_insurance_text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.flood_insurance_text)
      writer.name("insurance_rates")
      // Uses the same wrapper chain as reading, so null entries and a null list are written back
      // as JSON nulls.
      Insurance_rate.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.insurance_rates)
    }
  }

  object Noise : Adapter<GetSurroundingsCardDataQuery.Noise> {
   val RESPONSE_NAMES: List<String> = listOf("noise_categories")
     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSurroundingsCardDataQuery.Noise {
      // The list entries are typed as non-null, which matches the read below, where no nullable()
      // sits between obj() and list().
      var _noise_categories: List<GetSurroundingsCardDataQuery.Noise_category>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array entry is read as a non-null Noise_category object, while the list as a
          // whole may still be a JSON null.
          0 -> _noise_categories = Noise_category.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSurroundingsCardDataQuery.Noise(
        noise_categories = _noise_categories
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSurroundingsCardDataQuery.Noise) {
      writer.name("noise_categories")
      Noise_category.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.noise_categories)
    }
  }

  object Noise_category : Adapter<GetSurroundingsCardDataQuery.Noise_category> {
   /**
    * Index 0 maps to type and index 1 to text; both are plain nullable strings, so a missing key
    * and a JSON null both end up as null.
    */
   val RESPONSE_NAMES: List<String> = listOf("type", "text")
     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSurroundingsCardDataQuery.Noise_category {
      var type: String? = null
      var text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The model is built only after the loop ends, so the keys may arrive in any order within
      // the object.
      return GetSurroundingsCardDataQuery.Noise_category(
        type = type,
        text = text
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSurroundingsCardDataQuery.Noise_category) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  object Insurance_rate : Adapter<GetSurroundingsCardDataQuery.Insurance_rate> {
   /**
    * Index 0 maps to provider_url and index 1 to provider_logo in the branches below.
    */
   val RESPONSE_NAMES: List<String> = listOf("provider_url", "provider_logo")
     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSurroundingsCardDataQuery.Insurance_rate {
      var provider_url: String? = null
      var provider_logo: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> provider_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> provider_logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSurroundingsCardDataQuery.Insurance_rate(
        provider_url = provider_url,
        provider_logo = provider_logo
      )
    }

    /**
     * Both keys are always written, as JSON nulls when the model values are null, in the same
     * order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSurroundingsCardDataQuery.Insurance_rate) {
      writer.name("provider_url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.provider_url)
      writer.name("provider_logo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.provider_logo)
    }
  }
}
