package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetSurroundingsCardDataQuery

/**
 * Stateless singleton adapters, one per nested response type. Each fromJson keeps its state in
 * locals, so a shared instance can serve any number of reads.
 */
object GetSurroundingsCardDataQuery_ResponseAdapter {

  object Data : Adapter<GetSurroundingsCardDataQuery.Data> {
   val RESPONSE_NAMES: List<String> = listOf("home")
     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSurroundingsCardDataQuery.Data {
      // Starts as null so that a response without "home" still builds a Data, with home left null.
      var _home: GetSurroundingsCardDataQuery.Home? = null
      while (true) {
        // Branch numbers follow positions in RESPONSE_NAMES, and any other result ends the loop,
        // so the list and these branches must always be changed together.
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> _home = Adapters.b(Adapters.d(Home, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSurroundingsCardDataQuery.Data(
        home = _home
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSurroundingsCardDataQuery.Data) {
      writer.v0("home")
      Adapters.b(Adapters.d(Home, false)).toJson(writer, customScalarAdapters, value.home)
    }
  }

  object Home : Adapter<GetSurroundingsCardDataQuery.Home> {
   val RESPONSE_NAMES: List<String> = listOf("local")
     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSurroundingsCardDataQuery.Home {
      var _local: GetSurroundingsCardDataQuery.Local? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> _local = Adapters.b(Adapters.d(Local, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSurroundingsCardDataQuery.Home(
        local = _local
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSurroundingsCardDataQuery.Home) {
      writer.v0("local")
      Adapters.b(Adapters.d(Local, false)).toJson(writer, customScalarAdapters, value.local)
    }
  }

  object Local : Adapter<GetSurroundingsCardDataQuery.Local> {
   val RESPONSE_NAMES: List<String> = listOf("flood", "noise")
     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSurroundingsCardDataQuery.Local {
      // Both fields start as null. Either one missing from the input stays null in the built
      // Local, and neither depends on the other being present.
      var _flood: GetSurroundingsCardDataQuery.Flood? = null
      var _noise: GetSurroundingsCardDataQuery.Noise? = null
      while (true) {
        // If a key comes back more than once, the later assignment overwrites the earlier one, so
        // the last value read is kept.
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> _flood = Adapters.b(Adapters.d(Flood, false)).fromJson(reader, customScalarAdapters)
          1 -> _noise = Adapters.b(Adapters.d(Noise, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSurroundingsCardDataQuery.Local(
        flood = _flood,
        noise = _noise
      )
    }

    /**
     * Every key is written in the same order as RESPONSE_NAMES, and no field is skipped even when
     * its value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSurroundingsCardDataQuery.Local) {
      writer.v0("flood")
      Adapters.b(Adapters.d(Flood, false)).toJson(writer, customScalarAdapters, value.flood)
      writer.v0("noise")
      Adapters.b(Adapters.d(Noise, false)).toJson(writer, customScalarAdapters, value.noise)
    }
  }

  object Flood : Adapter<GetSurroundingsCardDataQuery.Flood> {
   /**
    * The order of this list must match the branch numbers below and the write order in toJson. For
    * example, inserting a name at the front would shift "fsid" to index 1 and fill
    * flood_factor_score with the wrong value.
    */
   val RESPONSE_NAMES: List<String> = listOf("fsid", "flood_factor_score", "flood_factor_severity", "flood_trend_paragraph", "firststreet_url", "fema_zone", "flood_insurance_text", "insurance_rates")
     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSurroundingsCardDataQuery.Flood {
      var fsid: String? = null
      var flood_factor_score: Int? = null
      var flood_factor_severity: String? = null
      var flood_trend_paragraph: String? = null
      var firststreet_url: String? = null
      // Both the list and its entries are nullable, so a null entry inside a non-null list is kept
      // as null and is not dropped.
      var fema_zone: List<String?>? = null
      var flood_insurance_text: String? = null
      // Entries are nullable here too. Each non-null entry is read through Insurance_rate, and a
      // null one stays a null slot in the list.
      var insurance_rates: List<GetSurroundingsCardDataQuery.Insurance_rate?>? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> fsid = Adapters.i.fromJson(reader, customScalarAdapters)
          // This is the only non-string field in Flood, so it goes through a different adapter
          // from its neighbours. Swapping the branch order would send a number through a string
          // adapter.
          1 -> flood_factor_score = Adapters.k.fromJson(reader, customScalarAdapters)
          2 -> flood_factor_severity = Adapters.i.fromJson(reader, customScalarAdapters)
          3 -> flood_trend_paragraph = Adapters.i.fromJson(reader, customScalarAdapters)
          4 -> firststreet_url = Adapters.i.fromJson(reader, customScalarAdapters)
          5 -> fema_zone = Adapters.b(Adapters.a(Adapters.i)).fromJson(reader, customScalarAdapters)
          6 -> flood_insurance_text = Adapters.i.fromJson(reader, customScalarAdapters)
          7 -> insurance_rates = Adapters.b(Adapters.a(Adapters.b(Adapters.d(Insurance_rate,
              false)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSurroundingsCardDataQuery.Flood(
        fsid = fsid,
        flood_factor_score = flood_factor_score,
        flood_factor_severity = flood_factor_severity,
        flood_trend_paragraph = flood_trend_paragraph,
        firststreet_url = firststreet_url,
        fema_zone = fema_zone,
        flood_insurance_text = flood_insurance_text,
        insurance_rates = insurance_rates
      )
    }

    /**
     * Writes all eight fields whether or not they are null. Keep this sequence in step with
     * RESPONSE_NAMES when fields are added or removed.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSurroundingsCardDataQuery.Flood) {
      writer.v0("fsid")
      Adapters.i.toJson(writer, customScalarAdapters, value.fsid)
      writer.v0("flood_factor_score")
      Adapters.k.toJson(writer, customScalarAdapters, value.flood_factor_score)
      writer.v0("flood_factor_severity")
      Adapters.i.toJson(writer, customScalarAdapters, value.flood_factor_severity)
      writer.v0("flood_trend_paragraph")
      Adapters.i.toJson(writer, customScalarAdapters, value.flood_trend_paragraph)
      writer.v0("firststreet_url")
      Adapters.i.toJson(writer, customScalarAdapters, value.firststreet_url)
      writer.v0("fema_zone")
      Adapters.b(Adapters.a(Adapters.i)).toJson(writer, customScalarAdapters, value.fema_zone)
      writer.v0("flood_insurance_text")
      Adapters.i.toJson(writer, customScalarAdapters, value.flood_insurance_text)
      writer.v0("insurance_rates")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Insurance_rate,
          false)))).toJson(writer, customScalarAdapters, value.insurance_rates)
    }
  }

  object Noise : Adapter<GetSurroundingsCardDataQuery.Noise> {
   val RESPONSE_NAMES: List<String> = listOf("noise_categories")
     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSurroundingsCardDataQuery.Noise {
      // Stays null when "noise_categories" is absent, which is not the same as an empty list read
      // from the input.
      var _noise_categories: List<GetSurroundingsCardDataQuery.Noise_category?>? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> _noise_categories = Adapters.b(Adapters.a(Adapters.b(Adapters.d(Noise_category,
              false)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSurroundingsCardDataQuery.Noise(
        noise_categories = _noise_categories
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSurroundingsCardDataQuery.Noise) {
      writer.v0("noise_categories")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Noise_category,
          false)))).toJson(writer, customScalarAdapters, value.noise_categories)
    }
  }

  object Noise_category : Adapter<GetSurroundingsCardDataQuery.Noise_category> {
   val RESPONSE_NAMES: List<String> = listOf("type", "text")
     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSurroundingsCardDataQuery.Noise_category {
      // Any name not listed in RESPONSE_NAMES ends the loop below and is never stored, so only
      // "type" and "text" can be set.
      var type: String? = null
      var text: String? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> type = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> text = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSurroundingsCardDataQuery.Noise_category(
        type = type,
        text = text
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSurroundingsCardDataQuery.Noise_category) {
      writer.v0("type")
      Adapters.i.toJson(writer, customScalarAdapters, value.type)
      writer.v0("text")
      Adapters.i.toJson(writer, customScalarAdapters, value.text)
    }
  }

  object Insurance_rate : Adapter<GetSurroundingsCardDataQuery.Insurance_rate> {
   val RESPONSE_NAMES: List<String> = listOf("provider_url", "provider_logo")
     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSurroundingsCardDataQuery.Insurance_rate {
      var provider_url: String? = null
      var provider_logo: String? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> provider_url = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> provider_logo = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSurroundingsCardDataQuery.Insurance_rate(
        provider_url = provider_url,
        provider_logo = provider_logo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSurroundingsCardDataQuery.Insurance_rate) {
      writer.v0("provider_url")
      Adapters.i.toJson(writer, customScalarAdapters, value.provider_url)
      writer.v0("provider_logo")
      Adapters.i.toJson(writer, customScalarAdapters, value.provider_logo)
    }
  }
}
