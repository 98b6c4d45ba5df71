/*
 * Converts the JSON response of the neighborhood information query to and from its Kotlin model
 * classes, with one adapter object for each level of nesting. Data reads the top-level object and
 * passes its single field to Sdui_neighborhood_information. That adapter passes each element of
 * its statistics array to Statistic, and Statistic passes its statistic_info object to
 * Statistic_info. Each fromJson collects fields into local nullable variables in whatever order
 * the keys arrive, then builds the model, while each toJson writes the same keys back in the
 * model's fixed order. The adapters keep no state between calls.
 */
package com.belvelix.realtor.queries.frontdoor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.frontdoor.GetNeighborhoodInfoQuery

@Suppress("RemoveRedundantQualifierName", "FLS201", "FLS202", "FLS203")
object GetNeighborhoodInfoQuery_ResponseAdapter {

  object Data : Adapter<GetNeighborhoodInfoQuery.Data> {
    /**
     * Order matters here: selectName returns a position in this list, and the when branches below
     * are keyed to those positions, so reordering or inserting names without renumbering the
     * branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES = listOf("sdui_neighborhood_information")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNeighborhoodInfoQuery.Data {
      var _sdui_neighborhood_information: GetNeighborhoodInfoQuery.Sdui_neighborhood_information? =
          null

      // Loops over the object's keys, and any selectName result that no branch handles ends the
      // loop; if a key never appears, its local stays null and is passed on as null.
      reader@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the nested JSON object, and nullable() turns a JSON null into a Kotlin
          // null without calling the inner adapter.
          0 -> _sdui_neighborhood_information =
              Sdui_neighborhood_information.obj().nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break@reader
        }
      }

      return GetNeighborhoodInfoQuery.Data(
          sdui_neighborhood_information = _sdui_neighborhood_information
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetNeighborhoodInfoQuery.Data,
    ) {
      // Only the name and value are written, with no beginObject or endObject call, so the
      // enclosing braces must come from the obj() wrapper or caller around this adapter.
      writer.name("sdui_neighborhood_information")
      Sdui_neighborhood_information.obj().nullable().toJson(writer,
          customScalarAdapters, value.sdui_neighborhood_information)
    }
  }

  object Sdui_neighborhood_information : Adapter<GetNeighborhoodInfoQuery.Sdui_neighborhood_information> {
    val RESPONSE_NAMES = listOf("neighborhood_guide_url", "slug_id", "statistics", "subtitle",
        "title", "total_homes_for_sale_count")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNeighborhoodInfoQuery.Sdui_neighborhood_information {
      // Every local starts null so that a key missing from the response can be told apart at the
      // end, where only the required fields are checked.
      var _neighborhood_guide_url: String? = null
      var _slug_id: String? = null
      var _statistics: List<GetNeighborhoodInfoQuery.Statistic>? = null
      var _subtitle: String? = null
      var _title: String? = null
      var _total_homes_for_sale_count: Int? = null

      reader@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // neighborhood_guide_url is the only string here read with the nullable adapter, so it
          // accepts a JSON null; slug_id, subtitle and title use StringAdapter, which expects a
          // non-null string.
          0 -> _neighborhood_guide_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _slug_id = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null gives a null list and an empty array gives an empty list; the element
          // adapter is not wrapped in nullable(), so each array entry must be an object.
          2 -> _statistics =
              Statistic.obj().list().nullable().fromJson(reader,
                  customScalarAdapters)
          3 -> _subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _total_homes_for_sale_count = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@reader
        }
      }

      // Required fields are asserted with !!, so a response without, for example, title throws a
      // NullPointerException here even when every other key was present, while
      // neighborhood_guide_url and statistics may stay null.
      return GetNeighborhoodInfoQuery.Sdui_neighborhood_information(
          neighborhood_guide_url = _neighborhood_guide_url,
          slug_id = _slug_id!!,
          statistics = _statistics,
          subtitle = _subtitle!!,
          title = _title!!,
          total_homes_for_sale_count = _total_homes_for_sale_count!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetNeighborhoodInfoQuery.Sdui_neighborhood_information,
    ) {
      writer.name("neighborhood_guide_url")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.neighborhood_guide_url)

      writer.name("slug_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug_id)

      writer.name("statistics")
      // Mirrors the read path: a null statistics list is written as JSON null, and otherwise each
      // element is written through the Statistic adapter as an object.
      Statistic.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.statistics)

      writer.name("subtitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.subtitle)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("total_homes_for_sale_count")
      IntAdapter.toJson(writer, customScalarAdapters,
          value.total_homes_for_sale_count)
    }
  }

  object Statistic : Adapter<GetNeighborhoodInfoQuery.Statistic> {
    val RESPONSE_NAMES = listOf("name", "statistic_info")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNeighborhoodInfoQuery.Statistic {
      var _name: String? = null
      var _statistic_info: GetNeighborhoodInfoQuery.Statistic_info? = null

      reader@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // statistic_info is read without nullable(), so the object must be present and non-null;
          // with the !! checks below, every Statistic carries both a name and an info object.
          1 -> _statistic_info =
              Statistic_info.obj().fromJson(reader, customScalarAdapters)
          else -> break@reader
        }
      }

      return GetNeighborhoodInfoQuery.Statistic(
          name = _name!!,
          statistic_info = _statistic_info!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetNeighborhoodInfoQuery.Statistic,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("statistic_info")
      Statistic_info.obj().toJson(writer, customScalarAdapters,
          value.statistic_info)
    }
  }

  /**
   * Every field is a required string: four keys, four StringAdapter reads and four !! checks, so a
   * missing key in any one statistic fails the parse of the whole response.
   */
  object Statistic_info : Adapter<GetNeighborhoodInfoQuery.Statistic_info> {
    val RESPONSE_NAMES = listOf("accessibilityText", "icon", "infoLabel", "keyInfo")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNeighborhoodInfoQuery.Statistic_info {
      var _accessibilityText: String? = null
      var _icon: String? = null
      var _infoLabel: String? = null
      var _keyInfo: String? = null

      reader@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _accessibilityText = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _icon = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _infoLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _keyInfo = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@reader
        }
      }

      return GetNeighborhoodInfoQuery.Statistic_info(
          accessibilityText = _accessibilityText!!,
          icon = _icon!!,
          infoLabel = _infoLabel!!,
          keyInfo = _keyInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetNeighborhoodInfoQuery.Statistic_info,
    ) {
      writer.name("accessibilityText")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.accessibilityText)

      writer.name("icon")
      StringAdapter.toJson(writer, customScalarAdapters, value.icon)

      writer.name("infoLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.infoLabel)

      writer.name("keyInfo")
      StringAdapter.toJson(writer, customScalarAdapters, value.keyInfo)
    }
  }
}
