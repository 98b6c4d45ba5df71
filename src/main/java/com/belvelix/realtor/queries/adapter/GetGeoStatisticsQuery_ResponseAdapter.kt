/*
 * Converts the JSON response of a geo statistics query to and from nested model objects, with one
 * adapter object per level. Data holds geo, which holds geo_statistics, which holds
 * housing_market, whose by_prop_type list entries carry a type string and attributes with a median
 * listing price. Each fromJson reads the fields of one object by their index in RESPONSE_NAMES and
 * builds its model when selectName reports no further listed field. Nested levels are reached
 * through obj(), which opens and closes the JSON object around the inner adapter. toJson walks the
 * same tree, writing each field name followed by its value. Every field here is nullable, so a
 * missing key or a JSON null yields null in the model rather than an error.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetGeoStatisticsQuery

public object GetGeoStatisticsQuery_ResponseAdapter {
  public object Data : Adapter<GetGeoStatisticsQuery.Data> {
    /**
     * Order matters: selectName returns the position of the matched name in this list, and the
     * when branches below match on that position, so reordering or adding names means updating the
     * indices.
     */
    public val RESPONSE_NAMES: List<String> = listOf("geo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGeoStatisticsQuery.Data {
      // Starts as null so that a response without a "geo" key still builds Data(null); if the key
      // appears twice, the later value overwrites the earlier one.
      var geo: GetGeoStatisticsQuery.Geo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the braces of the nested object, and nullable() accepts a JSON null in
          // its place.
          0 -> geo = Geo.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> return GetGeoStatisticsQuery.Data(geo)
        }
      }
      error("Unreachable")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetGeoStatisticsQuery.Data,
    ) {
      // Only the name and value are written here; for nested levels, the enclosing braces come
      // from the obj() wrapper the parent uses.
      writer.name("geo")
      Geo.obj().nullable().toJson(writer, customScalarAdapters, value.geo)
    }
  }

  public object Geo : Adapter<GetGeoStatisticsQuery.Geo> {
    public val RESPONSE_NAMES: List<String> = listOf("geo_statistics")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGeoStatisticsQuery.Geo {
      var geo_statistics: GetGeoStatisticsQuery.Geo_statistics? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> geo_statistics = Geo_statistics.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> return GetGeoStatisticsQuery.Geo(geo_statistics)
        }
      }
      error("Unreachable")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetGeoStatisticsQuery.Geo,
    ) {
      writer.name("geo_statistics")
      Geo_statistics.obj().nullable().toJson(writer, customScalarAdapters,
          value.geo_statistics)
    }
  }

  public object Geo_statistics : Adapter<GetGeoStatisticsQuery.Geo_statistics> {
    public val RESPONSE_NAMES: List<String> = listOf("housing_market")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGeoStatisticsQuery.Geo_statistics {
      var housing_market: GetGeoStatisticsQuery.Housing_market? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> housing_market = Housing_market.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> return GetGeoStatisticsQuery.Geo_statistics(housing_market)
        }
      }
      error("Unreachable")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetGeoStatisticsQuery.Geo_statistics,
    ) {
      writer.name("housing_market")
      Housing_market.obj().nullable().toJson(writer, customScalarAdapters,
          value.housing_market)
    }
  }

  public object Housing_market : Adapter<GetGeoStatisticsQuery.Housing_market> {
    /**
     * Index 0 maps to by_prop_type and index 1 to median_rent_price, matching the numbered
     * branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("by_prop_type", "median_rent_price")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGeoStatisticsQuery.Housing_market {
      // Both the list and each element may be null; null elements are dropped, as the model holds
      // none, e.g. [null, {...}] parses to a one-item list.
      var by_prop_type: List<GetGeoStatisticsQuery.By_prop_type?>? = null
      var median_rent_price: Double? = null
      // Keys may arrive in either order because each branch sets only its own variable; e.g.
      // {"median_rent_price": 1800.5} leaves by_prop_type null and returns Housing_market(null,
      // 1800.5).
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> by_prop_type = By_prop_type.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> median_rent_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> return GetGeoStatisticsQuery.Housing_market(by_prop_type?.filterNotNull(), median_rent_price)
        }
      }
      error("Unreachable")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetGeoStatisticsQuery.Housing_market,
    ) {
      writer.name("by_prop_type")
      // The write chain accepts a null list and null elements, mirroring the read chain; a list
      // that came through fromJson never contains null elements, since they were dropped there.
      By_prop_type.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.by_prop_type)
      writer.name("median_rent_price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.median_rent_price)
    }
  }

  /**
   * In this file, this adapter is reached through the list chain in Housing_market, with one call
   * for each non-null array element.
   */
  public object By_prop_type : Adapter<GetGeoStatisticsQuery.By_prop_type> {
    public val RESPONSE_NAMES: List<String> = listOf("type", "attributes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGeoStatisticsQuery.By_prop_type {
      var type: String? = null
      var attributes: GetGeoStatisticsQuery.Attributes? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // type is kept as a plain nullable string, with no mapping to a fixed set of values.
          0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> attributes = Attributes.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> return GetGeoStatisticsQuery.By_prop_type(type, attributes)
        }
      }
      error("Unreachable")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetGeoStatisticsQuery.By_prop_type,
    ) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("attributes")
      Attributes.obj().nullable().toJson(writer, customScalarAdapters,
          value.attributes)
    }
  }

  public object Attributes : Adapter<GetGeoStatisticsQuery.Attributes> {
    public val RESPONSE_NAMES: List<String> = listOf("median_listing_price")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGeoStatisticsQuery.Attributes {
      var median_listing_price: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON number or null is accepted here and stored in the model as is.
          0 -> median_listing_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> return GetGeoStatisticsQuery.Attributes(median_listing_price)
        }
      }
      error("Unreachable")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetGeoStatisticsQuery.Attributes,
    ) {
      writer.name("median_listing_price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.median_listing_price)
    }
  }
}
