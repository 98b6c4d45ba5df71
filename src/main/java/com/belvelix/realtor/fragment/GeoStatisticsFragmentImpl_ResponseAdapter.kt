/*
 * Reads and writes the JSON form of GeoStatisticsFragment through four nested adapters, one per
 * level. The top adapter passes the housing_market object to Housing_market, which reads the
 * by_prop_type array through By_prop_type, which passes each attributes object to Attributes. Each
 * fromJson starts a local per field at null and fills it when selectName matches a name from
 * RESPONSE_NAMES, so a field that does not appear stays null. Each toJson writes every field name
 * and then its value, in a fixed order. The adapters keep no mutable state, because the reader and
 * writer are passed in on every call.
 */
package com.belvelix.realtor.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GeoStatisticsFragmentImpl_ResponseAdapter {
  object GeoStatisticsFragment : Adapter<com.belvelix.realtor.fragment.GeoStatisticsFragment> {
    val RESPONSE_NAMES: List<String> = listOf("housing_market")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.belvelix.realtor.fragment.GeoStatisticsFragment {
      var _housing_market: com.belvelix.realtor.fragment.GeoStatisticsFragment.Housing_market? = null
      // Reads names until selectName returns something other than a listed index. Any other result
      // breaks out, and the fragment is built from whatever was matched up to that point.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj wraps the Housing_market adapter so the nested JSON object is entered and left
          // around its fields. nullable lets a JSON null give null without calling that adapter.
          0 -> _housing_market =
              Housing_market.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.belvelix.realtor.fragment.GeoStatisticsFragment(
        housing_market = _housing_market
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvelix.realtor.fragment.GeoStatisticsFragment
    ) {
      // Name and value are written as a pair, so a null housing_market still appears in the output
      // as an explicit null.
      writer.name("housing_market")
      Housing_market.obj(false).nullable()
          .toJson(writer, customScalarAdapters, value.housing_market)
    }
  }

  object Housing_market : Adapter<com.belvelix.realtor.fragment.GeoStatisticsFragment.Housing_market> {
    val RESPONSE_NAMES: List<String> = listOf("by_prop_type")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.belvelix.realtor.fragment.GeoStatisticsFragment.Housing_market {
      var _by_prop_type: List<com.belvelix.realtor.fragment.GeoStatisticsFragment.By_prop_type?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the chain from the inside out: obj handles each element object, the inner
          // nullable allows null elements, list reads the array, and the outer nullable allows a
          // null array.
          0 -> _by_prop_type =
              By_prop_type.obj(false).nullable().list().nullable()
            .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Null array entries are dropped, so the list matches its declared non-null element
      // type.
      return com.belvelix.realtor.fragment.GeoStatisticsFragment.Housing_market(
        by_prop_type = _by_prop_type?.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvelix.realtor.fragment.GeoStatisticsFragment.Housing_market
    ) {
      writer.name("by_prop_type")
      // Writes the list back with the same chain as fromJson. Nulls were filtered out on read, so
      // each element is written as an object.
      By_prop_type.obj(false).nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.by_prop_type)
    }
  }

  object By_prop_type : Adapter<com.belvelix.realtor.fragment.GeoStatisticsFragment.By_prop_type> {
    val RESPONSE_NAMES: List<String> = listOf("attributes")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.belvelix.realtor.fragment.GeoStatisticsFragment.By_prop_type {
      var _attributes: com.belvelix.realtor.fragment.GeoStatisticsFragment.Attributes? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null attributes value leaves this entry's attributes null.
          0 -> _attributes = Attributes.obj(false).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.belvelix.realtor.fragment.GeoStatisticsFragment.By_prop_type(
        attributes = _attributes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvelix.realtor.fragment.GeoStatisticsFragment.By_prop_type
    ) {
      writer.name("attributes")
      Attributes.obj(false).nullable()
          .toJson(writer, customScalarAdapters, value.attributes)
    }
  }

  object Attributes : Adapter<com.belvelix.realtor.fragment.GeoStatisticsFragment.Attributes> {
    /**
     * The list order fixes the indices matched below: 0 is listing price, 1 is sold price, 2 is
     * days on market, 3 is price per sqft. Reordering the list without also changing the when
     * would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "median_listing_price",
      "median_sold_price",
      "median_days_on_market",
      "median_price_per_sqft"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.belvelix.realtor.fragment.GeoStatisticsFragment.Attributes {
      var _median_listing_price: Double? = null
      var _median_sold_price: Double? = null
      var _median_days_on_market: Double? = null
      var _median_price_per_sqft: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, with {"median_sold_price": 350000.0}, selectName gives 1, so only
          // _median_sold_price becomes 350000.0 and the other three stay null.
          0 -> _median_listing_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _median_sold_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _median_days_on_market = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _median_price_per_sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.belvelix.realtor.fragment.GeoStatisticsFragment.Attributes(
        median_listing_price = _median_listing_price,
        median_sold_price = _median_sold_price,
        median_days_on_market = _median_days_on_market,
        median_price_per_sqft = _median_price_per_sqft
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvelix.realtor.fragment.GeoStatisticsFragment.Attributes
    ) {
      // All four names are written every time, each followed by its value or an explicit null, in
      // the same order as RESPONSE_NAMES.
      writer.name("median_listing_price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.median_listing_price)
      writer.name("median_sold_price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.median_sold_price)
      writer.name("median_days_on_market")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.median_days_on_market)
      writer.name("median_price_per_sqft")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.median_price_per_sqft)
    }
  }
}
