/*
 * Converts the JSON response of the commute-time query to and from its Kotlin data classes through
 * a chain of single-field adapters. Data holds home, Home holds commute_time, Commute_time holds
 * duration, and Duration holds text. Every level is nullable, so parsing never demands a value,
 * and a null at any level ends the chain there. Each fromJson reads matching names with selectName
 * until the reader reports anything else, and each toJson writes its one field, including when it
 * is null.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetCommuteTimeQuery

object GetCommuteTimeQuery_ResponseAdapter {

  // Start of Data selections
  object Data : Adapter<GetCommuteTimeQuery.Data> {
    val RESPONSE_NAMES = listOf(
      "home"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCommuteTimeQuery.Data {
      // Stays null if home is absent or JSON null, which gives Data(home = null) rather than an
      // error.
      var _home: GetCommuteTimeQuery.Home? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the nested object with Home, and nullable() passes a JSON null through
          // without calling Home.
          0 -> _home =
                Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCommuteTimeQuery.Data(
        home = _home
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommuteTimeQuery.Data,
    ) {
      writer.name("home")
      // A null home is written as JSON null, so the home name is still present in the output.
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }
  }

  object Home : Adapter<GetCommuteTimeQuery.Home> {
    val RESPONSE_NAMES = listOf(
      "commute_time"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCommuteTimeQuery.Home {
      var _commute_time: GetCommuteTimeQuery.Commute_time? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This is the same pattern one level down: a missing or null commute_time leaves Home
          // with commute_time = null.
          0 ->
            _commute_time =
                Commute_time.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCommuteTimeQuery.Home(
        commute_time = _commute_time
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommuteTimeQuery.Home,
    ) {
      writer.name("commute_time")
      Commute_time.obj().nullable().toJson(writer, customScalarAdapters, value.commute_time)
    }
  }

  object Commute_time : Adapter<GetCommuteTimeQuery.Commute_time> {
    val RESPONSE_NAMES = listOf(
      "duration"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCommuteTimeQuery.Commute_time {
      var _duration: GetCommuteTimeQuery.Duration? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            _duration =
                Duration.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No level uses !!, so a reply whose home holds commute_time: null builds without throwing.
      return GetCommuteTimeQuery.Commute_time(
        duration = _duration
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommuteTimeQuery.Commute_time,
    ) {
      writer.name("duration")
      Duration.obj().nullable().toJson(writer, customScalarAdapters, value.duration)
    }
  }

  object Duration : Adapter<GetCommuteTimeQuery.Duration> {
    val RESPONSE_NAMES = listOf(
      "text"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCommuteTimeQuery.Duration {
      var _text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // text is the only leaf value and is read as a nullable string, so a missing or null
          // text yields Duration(text = null).
          0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCommuteTimeQuery.Duration(
        text = _text
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommuteTimeQuery.Duration,
    ) {
      // The text name is always written, with JSON null when the value is absent.
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
